/*
 * Stores the arguments of a dual-action item composable and replays them when invoked with a
 * Composer. variant 0 forwards them to oc.i_2.K and any other variant to nc.f_2.H. Both targets
 * get the same order: the two callbacks, the two booleans, the Modifier, the Composer, the updated
 * flags, then $theme.
 */
package app.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDualActionLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int $changed;
    public final int $theme;
    public final boolean $this_DualActionSquishyButtonItem;
    public final boolean $this_FeedbackYesNo;
    public final Function0<Unit> $this_dualActionGrowingButtonItem;
    public final Function0<Unit> $this_dualActionSquishyButtonItem;
    public final androidx.compose.ui.Modifier $this_dualActionYesNoButtonItem;
    public final int variant;

    /**
     * Arguments map by position: the first callback goes to $this_dualActionSquishyButtonItem and
     * the second to $this_dualActionGrowingButtonItem. The two booleans go to $this_FeedbackYesNo
     * and then $this_DualActionSquishyButtonItem, which despite its name holds a boolean.
     */
    public ComposableDualActionLambda(Function0 function0, Function0 function02, boolean z, boolean z2, androidx.compose.ui.Modifier modifier2, int i2, int i3, int i4) {
        super(2);
        this.variant = i4;
        this.$this_dualActionSquishyButtonItem = function0;
        this.$this_dualActionGrowingButtonItem = function02;
        this.$this_FeedbackYesNo = z;
        this.$this_DualActionSquishyButtonItem = z2;
        this.$this_dualActionYesNoButtonItem = modifier2;
        this.$changed = i2;
        this.$theme = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both cases cast obj to a Composer and obj2 to a Number and return Unit.INSTANCE; other
        // types throw ClassCastException.
        switch (this.variant) {
            case 0:
                renderDualAction((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderDualAction((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderDualAction(androidx.compose.runtime.Composer composer, int i2) {
        switch (this.variant) {
            case 0:
                // Bit 1 is set on the flags here as well; for example, $changed 0 becomes 1 before
                // updateChangedFlags.
                oc.i_2.K(this.$this_dualActionSquishyButtonItem, this.$this_dualActionGrowingButtonItem, this.$this_FeedbackYesNo, this.$this_DualActionSquishyButtonItem, this.$this_dualActionYesNoButtonItem, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$theme);
                return;
            // Any variant other than 0, for example 1, lands here and calls nc.f_2.H with the same
            // arguments as case 0.
            default:
                nc.f_2.H(this.$this_dualActionSquishyButtonItem, this.$this_dualActionGrowingButtonItem, this.$this_FeedbackYesNo, this.$this_DualActionSquishyButtonItem, this.$this_dualActionYesNoButtonItem, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$theme);
                return;
        }
    }
}
