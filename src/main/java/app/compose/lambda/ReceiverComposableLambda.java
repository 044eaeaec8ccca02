package app.compose.lambda;

import components.ViewBindings;

import app.fasting.events.Hydration;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable callback taking a composer and an int. kind 0 draws HydrationPrimary, and every other
 * kind draws HydrationSecondary.
 */
public final class ReceiverComposableLambda extends Lambda implements Function2 {

    public final int kind;
    public final Hydration receiver;
    public final Modifier modifier;
    public final int defaults;
    public final int changed;

    public ReceiverComposableLambda(Hydration receiver, Modifier modifier, int changed, int defaults, int kind) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.modifier = modifier;
        this.defaults = defaults;
        this.changed = changed;
    }

    public void invokeReceiverComposable(Composer composer, int value) {

        switch (kind) {
            case 0:
                // changed | 1 always sets the lowest bit before passing through updateChangedFlags. For
                // example, 6 becomes 7.
                ViewBindings.HydrationPrimary(
                        receiver,
                        modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaults
                );
                return;
            default:
                ViewBindings.HydrationSecondary(
                        receiver,
                        modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaults
                );
                return;
        }

    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Throws ClassCastException unless the arguments are an Composer and a Number. A null second
        // argument throws NullPointerException.
        invokeReceiverComposable(
                (Composer) o,
                ((Number) o1).intValue()
        );
        return Unit.INSTANCE;
    }

}
