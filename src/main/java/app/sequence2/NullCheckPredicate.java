/*
 * A Function1 that returns true only when its argument is null. instance is a shared copy, and
 * both constructors set the LambdaBase arity.
 */
package app.sequence2;

import kotlin.jvm.functions.Function1;

import lambdas.LambdaBase;
import org.jetbrains.annotations.NotNull;

public final class NullCheckPredicate extends LambdaBase implements Function1 {
    public static final NullCheckPredicate instance = new NullCheckPredicate(1);

    public NullCheckPredicate() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(Object p1) {
        return p1 == null;
    }

    public NullCheckPredicate(int arity) {
        super(arity);
    }
}
