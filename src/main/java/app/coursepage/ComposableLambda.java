package app.coursepage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui4.ComponentsKt;
import app.coursepage2.SuccessState;

public final class ComposableLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int kind;
    public final SuccessState state;
    public final i1.p_2 modifier;
    public final Function1 content;
    public final int changed;
    public final int changed2;

    /**
     * Modifier comes before content; sets kind 1, which renders PageEntryCard.
     */
    public ComposableLambda(SuccessState state, i1.p_2 modifier, Function1 content, int changed, int changed2) {
        super(2);
        this.kind = 1;
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Content comes before modifier; sets kind 0, which renders fastingPlanActions.
     */
    public ComposableLambda(SuccessState state, Function1 content, i1.p_2 modifier, int changed, int changed2) {
        super(2);
        this.kind = 0;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * The i argument is ignored. Only the stored changed flags reach the callee.
     */
    public final void render(w0.n_2 composer, int i) {
        switch (this.kind) {
            case 0:
                // Bit 0 of changed is always set before the value is passed on, whatever the
                // caller stored.
                int updatedChanged = w0.t_2.m(this.changed | 1);
                int i2 = this.changed2;
                SuccessState successState = this.state;
                Function1 function1 = this.content;
                i1.p_2 modifier1 = this.modifier;
                ComponentsKt.fastingPlanActions(updatedChanged, i2, composer, modifier1, function1, successState);
                return;
            default:
                int updatedChanged2 = w0.t_2.m(this.changed | 1);
                int i3 = this.changed2;
                SuccessState successState2 = this.state;
                i1.p_2 modifier2 = this.modifier;
                Function1 function12 = this.content;
                ComponentsKt.PageEntryCard(updatedChanged2, i3, composer, modifier2, function12, successState2);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a w0.n_2 and obj2 a Number, or the casts throw. A null obj2 throws
                // NullPointerException.
                render((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
