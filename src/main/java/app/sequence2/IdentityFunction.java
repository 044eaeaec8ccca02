package app.sequence2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IdentityFunction extends Lambda implements Function1 {
    /**
     * Shared instance, created with arity 1 like the public constructor.
     */
    public static final IdentityFunction instance = new IdentityFunction(1);

    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Returns the argument unchanged, null included.
        return value;
    }

    public IdentityFunction(int arity) {
        super(arity);
    }
}
