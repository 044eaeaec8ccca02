/*
 * Function that returns a new f1_2, with its own empty map, on each invocation.
 */
package qq;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class r_2 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new f1_2();
    }

    public r_2(int arity) {
        super(arity);
    }
}
