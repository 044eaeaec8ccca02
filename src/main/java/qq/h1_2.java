/*
 * Zero-argument function whose result depends on id d, chosen at construction; it reads the owner
 * i1_2 each time it is invoked.
 */
package qq;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class h1_2 extends Lambda implements Function0 {
    public final int d;
    public final i1_2 e;

    public h1_2(i1_2 owner, int id) {
        super(0);
        this.d = id;
        this.e = owner;
    }

    @Override
    public final Object invoke() {
        nq.b_2[] serializers;
        switch (this.d) {
            case 0:
                return dq.l0_2.T0(this.e, (oq.g_2[]) this.e.j.getValue());
            case 1:
                f0_2 generated = this.e.b;
                // Falls back to g1_2.b when the owner's b is null or b() returns null.
                if (generated == null || (serializers = generated.b()) == null) {
                    serializers = g1_2.b;
                }
                return serializers;
            default:
                f0_2 generated2 = this.e.b;
                if (generated2 != null) {
                    generated2.e();
                }
                // Passes an empty list when b exists, otherwise null.
                return g1_2.b(generated2 != null ? new ArrayList(0) : null);
        }
    }
}
