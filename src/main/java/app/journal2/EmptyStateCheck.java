/*
 * Wraps two pager states in a no-argument function that, on each call, reports as a boxed Boolean
 * whether either pager is scrolling.
 */
package app.journal2;

import kotlin.jvm.functions.Function0;

/**
 * True when isScrollInProgress() holds for the weeks state or the years state. Both $r8$classId branches compute
 * the same value.
 */
public final class EmptyStateCheck extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int $r8$classId;
    public final androidx.compose.foundation.pager.PagerState $weeksState;
    public final androidx.compose.foundation.pager.PagerState $yearsState;

    public EmptyStateCheck(androidx.compose.foundation.pager.PagerState weeksState, androidx.compose.foundation.pager.PagerState yearsState, int classId) {
        // Arity 0 matches Function0.
        super(0);
        this.$r8$classId = classId;
        this.$weeksState = weeksState;
        this.$yearsState = yearsState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // invoke hands the Boolean from anyActive back as an Object for Function0 callers.
                return anyActive();
            default:
                return anyActive();
        }
    }

    public final Boolean anyActive() {
        switch (this.$r8$classId) {
            case 0:
                // The || short-circuits, so the years state is read only when the weeks state is
                // idle. Example: weeks idle and years mid-fling gives true.
                return Boolean.valueOf(this.$weeksState.isScrollInProgress() || this.$yearsState.isScrollInProgress());
            default:
                return Boolean.valueOf(this.$weeksState.isScrollInProgress() || this.$yearsState.isScrollInProgress());
        }
    }
}
