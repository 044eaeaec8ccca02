/*
 * A Function1 that always throws IndexOutOfBoundsException, reporting the index fixed at
 * construction, whatever argument it receives.
 */
package app.sequence2;

import kotlin.jvm.functions.Function1;

import app.util.sparse.ViewStringUtils;
import lambdas.LambdaBase;

public final class IndexOutOfBoundsThrower extends LambdaBase implements Function1 {
    public final int index;

    public IndexOutOfBoundsThrower(int index) {
        super(1);
        this.index = index;
    }

    /**
     * position does not reach the message: built with index 7, the message names 7 whatever
     * position is.
     */
    public final Object throwIndexOutOfBounds(int position) {
        throw new IndexOutOfBoundsException(ViewStringUtils.appendAndToString(
                new StringBuilder("Sequence doesn't contain element at index "), index, '.'));
    }

    @Override
    public final Object invoke(Object p1) {
        // An argument that is not a Number fails here with ClassCastException before the throw.
        return throwIndexOutOfBounds(((Number) p1).intValue());
    }
}
