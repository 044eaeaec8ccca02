package app.compose.lambda;

import components.ViewBindings;

import app.fasting.events.Fasting;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable callback taking a composer and an int. kind 0 draws FastingPrimary, and any other
 * kind draws FastingSecondary.
 */
public final class FastingComposableLambda extends Lambda implements Function2 {

    public final int kind;
    public final Fasting composition;
    public final Modifier modifier;
    public final int defaults;
    public final int changed;

    public FastingComposableLambda(Fasting composition, Modifier modifier, int changed, int defaults, int kind) {
        super(2);
        this.kind = kind;
        this.composition = composition;
        this.modifier = modifier;
        this.defaults = defaults;
        this.changed = changed;
    }

    public void invokeComposable(Composer composer, int value) {

        switch (kind) {
            case 0:
                // changed | 1 always sets the lowest bit before passing through updateChangedFlags. For
                // example, 4 becomes 5.
                ViewBindings.FastingPrimary(
                        composition,
                        modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaults
                );
                return;
            default:
                ViewBindings.FastingSecondary(
                        composition,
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
        invokeComposable(
                (Composer) o,
                ((Number) o1).intValue()
        );
        return Unit.INSTANCE;
    }

}
