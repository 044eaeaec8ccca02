/*
 * Tests whether a number is non-zero and returns the answer boxed as a Boolean.
 */
package app.insights4;

import kotlin.jvm.functions.Function1;

public final class NonZeroPredicate extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final NonZeroPredicate instance = new NonZeroPredicate(1);

    public NonZeroPredicate(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // intValue truncates, so 0.7 gives 0 and false; a value that is not a Number throws
        // ClassCastException.
        return ((Number) obj).intValue() != 0;
    }
}
