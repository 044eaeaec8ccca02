/*
 * One-argument function wrapper: invoke unboxes a Number with intValue, so 2.7 becomes 2, and
 * returns d.i at that index as a MatchGroup.
 */
package kotlin.text;

import kotlin.jvm.functions.Function1;

import lambdas.LambdaBase;

public final class h_2 extends LambdaBase implements Function1 {
    public final i_2 d;

    public h_2(i_2 owner) {
        super(1);
        this.d = owner;
    }

    public final MatchGroup a(int index) {
        return this.d.i(index);
    }

    @Override
    public final Object invoke(Object obj) {
        return a(((Number) obj).intValue());
    }
}
