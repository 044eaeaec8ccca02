/*
 * A shared one-argument function that returns its argument unchanged, including null.
 */
package animation2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IdentityLambda extends Lambda implements Function1 {
    public static final IdentityLambda INSTANCE = new IdentityLambda(1);

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityLambda(int arity) {
        super(arity);
    }
}
