/*
 * Captures every argument of ComponentsKt.ConfirmationDialogBody so that the call can be replayed
 * later with a Composer. invoke casts its first argument to Composer and ignores the int. It
 * forwards the captured values in their stored order: $$changed goes in the slot before the
 * Composer, $$dirty with bit 0 set goes after it, and $$default goes last.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core2.LabelProvider;

import app.dashboard2.PromptButtonUi;

import app.ui4.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.modifier.Modifier2;

public final class ContentWrapperLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $$dirty;
    public final PromptButtonUi $endHolder;
    public final boolean $enabled;
    public final Function1 $onEnd;
    public final Function1 $onStart;
    public final Modifier2 $modifier;
    public final PromptButtonUi $startHolder;
    public final LabelProvider $startState;
    public final LabelProvider $endState;

    public ContentWrapperLambda(LabelProvider labelProvider, LabelProvider labelProvider2, PromptButtonUi promptButtonUi, PromptButtonUi promptButtonUi2, boolean z, Function1 function1, Function1 function12, Modifier2 modifier2, int i, int i2, int i3) {
        super(2);
        // The first LabelProvider is stored as $endState and the second as $startState. invoke
        // passes them back in that same order, so each constructor position matches its call
        // position.
        this.$endState = labelProvider;
        this.$startState = labelProvider2;
        this.$startHolder = promptButtonUi;
        this.$endHolder = promptButtonUi2;
        this.$enabled = z;
        this.$onStart = function1;
        this.$onEnd = function12;
        this.$modifier = modifier2;
        this.$$changed = i;
        this.$$dirty = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$default is forwarded unchanged, while only $$dirty gets bit 0 set; for example,
        // $$dirty 4 is sent as updateChangedFlags(5).
        int i = this.$$default;
        ComponentsKt.ConfirmationDialogBody(this.$endState, this.$startState, this.$startHolder, this.$endHolder, this.$enabled, this.$onStart, this.$onEnd, this.$modifier, this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), i);
        return Unit.INSTANCE;
    }
}
