/*
 * Shared three-argument function that ignores every argument and returns null; INSTANCE is a
 * prebuilt copy with arity 3.
 */
package selects;

import functions.Action;

import lambdas.LambdaBase;

public final class NoOpClause extends LambdaBase implements Action {
    public static final NoOpClause INSTANCE = new NoOpClause(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return null;
    }

    public NoOpClause(int i) {
        super(i);
    }
}
