/*
 * A deferred composable call that renders a MyFastingPlanState with a Modifier2 through one of two
 * AppUtils composables. invoke unboxes its Composer and int and hands them to renderContent. For
 * mode 0, renderContent calls ShowStateContent; for any other mode it calls StateColumn. In both
 * cases flags go in with bit 0 set through updateChangedFlags, and changedFlags go in unchanged as
 * the last argument.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard2.MyFastingPlanState;

import app.ui5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.modifier.Modifier2;

public final class ScreenContentLambda extends Lambda implements Function2 {
    public final Modifier2 content;
    public final int flags;
    /**
     * Passed as-is as the last argument of either composable, without any bit changes.
     */
    public final int changedFlags;
    public final MyFastingPlanState holder;
    public final int mode;

    public ScreenContentLambda(MyFastingPlanState myFastingPlanState, Modifier2 modifier2, int i, int i2, int i3) {
        super(2);
        this.mode = i3;
        this.holder = myFastingPlanState;
        this.content = modifier2;
        this.flags = i;
        this.changedFlags = i2;
    }

    /**
     * The int parameter i is never read; only the captured fields shape the call.
     */
    public final void renderContent(final Composer composer, int i) {
        final int i2 = this.mode;
        final int i3 = this.changedFlags;
        final Modifier2 modifier2 = this.content;
        final MyFastingPlanState myFastingPlanState = this.holder;
        final int i4 = this.flags;
        // For example, mode 0 with flags 2 calls ShowStateContent with updateChangedFlags(3), and
        // mode 1 calls StateColumn with the same numbers.
        switch (i2) {
            case 0:
                AppUtils.ShowStateContent(myFastingPlanState, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(i4 | 1), i3);
                return;
            default:
                AppUtils.StateColumn(myFastingPlanState, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(i4 | 1), i3);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches behave the same, because the mode choice is made inside renderContent.
        switch (this.mode) {
            case 0:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
