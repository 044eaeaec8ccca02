/*
 * Captures the arguments of one of two composable calls in a two-argument lambda that takes a
 * Composer and an int. The constructor used fixes kind. invoke unboxes its arguments and calls
 * render, which calls ComponentsKt.fastingPlanActions for kind 0 and ComponentsKt.PageEntryCard
 * otherwise. Both targets receive the adjusted change mask, changed2, the composer, the modifier,
 * the content callback and the state, in that order.
 */
package app.coursepage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui4.ComponentsKt;
import app.coursepage2.SuccessState;

public final class ComposableLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * Set to 0 by the constructor that takes content before modifier and to 1 by the other; render
     * and invoke both branch on it.
     */
    public final int kind;
    public final SuccessState state;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 content;
    public final int changed;
    public final int changed2;

    /**
     * Takes modifier before content and sets kind 1, so render sends these values to
     * PageEntryCard.
     */
    public ComposableLambda(SuccessState state, androidx.compose.ui.Modifier modifier, Function1 content, int changed, int changed2) {
        super(2);
        this.kind = 1;
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Takes content before modifier and sets kind 0, which routes render to fastingPlanActions.
     */
    public ComposableLambda(SuccessState state, Function1 content, androidx.compose.ui.Modifier modifier, int changed, int changed2) {
        super(2);
        this.kind = 0;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public final void render(androidx.compose.runtime.Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // Bit 0 is forced on before updateChangedFlags: a changed mask of 4 goes in as 5,
                // and 5 stays 5. changed2 is passed as it is.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i2 = this.changed2;
                SuccessState successState = this.state;
                Function1 function1 = this.content;
                androidx.compose.ui.Modifier modifier1 = this.modifier;
                ComponentsKt.fastingPlanActions(updatedChanged, i2, composer, modifier1, function1, successState);
                return;
            // Reached for kind 1, the only other value the constructors set.
            default:
                int updatedChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i3 = this.changed2;
                SuccessState successState2 = this.state;
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                Function1 function12 = this.content;
                ComponentsKt.PageEntryCard(updatedChanged2, i3, composer, modifier2, function12, successState2);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a androidx.compose.runtime.Composer and obj2 a Number, or the casts throw. A null obj2 throws
                // NullPointerException.
                render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
