/*
 * Stores the arguments of an action item composable and replays them when invoked with a Composer
 * and a flags int. invoke casts its two arguments and calls renderAction. renderAction picks the
 * target by variant: 0 goes to oc.i_2.J, 1 to nc.f_2.G, and any other value to nc.f_2.k. Every
 * branch passes the same fields in the same argument positions. The flags sent are $changed with
 * bit 1 set, run through updateChangedFlags, and $theme is passed unchanged as its own int.
 */
package app.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * Flags given at construction; renderAction reads this same value on every call rather than
     * the flags passed to invoke.
     */
    public final int $changed;
    public final int $itemIndex;
    public final int $itemsCount;
    public final Function0<Unit> $onImpressionSeen;
    public final boolean $showCta;
    public final int $theme;
    public final androidx.compose.ui.Modifier $this_actionItem;
    public final int variant;

    /**
     * Fixes variant at 2, so renderAction always takes the default branch to nc.f_2.k. The
     * parameter order differs from the eight-argument constructor: here the Modifier comes third
     * and the callback fifth.
     */
    public ComposableActionLambda(int i2, int i3, androidx.compose.ui.Modifier modifier2, boolean z, Function0 function0, int i4, int i5) {
        super(2);
        this.variant = 2;
        this.$itemsCount = i2;
        this.$itemIndex = i3;
        this.$this_actionItem = modifier2;
        this.$showCta = z;
        this.$onImpressionSeen = function0;
        this.$changed = i4;
        this.$theme = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case does the same thing. obj must be a Composer and obj2 a Number, or the casts
        // throw ClassCastException; a null obj2 fails on intValue. The result is always
        // Unit.INSTANCE.
        switch (this.variant) {
            case 0:
                renderAction((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                renderAction((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderAction((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderAction(androidx.compose.runtime.Composer composer, int i2) {
        int updateChangedFlags;
        // The branches differ only in the target function. The default branch reads the fields in
        // another order but passes them in the same positions as cases 0 and 1.
        switch (this.variant) {
            case 0:
                int i3 = this.$itemsCount;
                int i4 = this.$itemIndex;
                Function0<Unit> function0 = this.$onImpressionSeen;
                boolean z = this.$showCta;
                androidx.compose.ui.Modifier modifier2 = this.$this_actionItem;
                // Bit 1 is set on the changed flags before updateChangedFlags; for example, $changed 6
                // becomes 7.
                updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                oc.i_2.J(i3, i4, updateChangedFlags, this.$theme, composer, modifier2, function0, z);
                return;
            case 1:
                int i5 = this.$itemsCount;
                int i6 = this.$itemIndex;
                Function0<Unit> function02 = this.$onImpressionSeen;
                boolean z2 = this.$showCta;
                androidx.compose.ui.Modifier modifier22 = this.$this_actionItem;
                updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                nc.f_2.G(i5, i6, updateChangedFlags, this.$theme, composer, modifier22, function02, z2);
                return;
            default:
                int i7 = this.$itemsCount;
                int i8 = this.$itemIndex;
                androidx.compose.ui.Modifier modifier23 = this.$this_actionItem;
                boolean z3 = this.$showCta;
                Function0<Unit> function03 = this.$onImpressionSeen;
                updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                nc.f_2.k(i7, i8, updateChangedFlags, this.$theme, composer, modifier23, function03, z3);
                return;
        }
    }

    /**
     * Takes variant as its last argument; any value other than 0 or 1 uses the default branch, so
     * both 2 and 5 end in nc.f_2.k.
     */
    public ComposableActionLambda(int i2, int i3, Function0 function0, boolean z, androidx.compose.ui.Modifier modifier2, int i4, int i5, int i6) {
        super(2);
        this.variant = i6;
        this.$itemsCount = i2;
        this.$itemIndex = i3;
        this.$onImpressionSeen = function0;
        this.$showCta = z;
        this.$this_actionItem = modifier2;
        this.$changed = i4;
        this.$theme = i5;
    }
}
