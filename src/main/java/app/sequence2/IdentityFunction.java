/*
 * A Function1 that returns its argument unchanged. instance is a shared copy; the no-arg
 * constructor sets arity 1, and the other passes its arity to LambdaBase.
 */
package app.sequence2;

import kotlin.jvm.functions.Function1;

import lambdas.LambdaBase;

public final class IdentityFunction extends LambdaBase implements Function1 {
    public static final IdentityFunction instance = new IdentityFunction(1);

    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }

    public IdentityFunction(int arity) {
        super(arity);
    }
}
