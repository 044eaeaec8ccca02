/*
 * Wraps a Fasting value, a modifier and two int flags so that a later two-argument call can render
 * them through ViewBindings. The call i casts its arguments and forwards them to invokeComposable,
 * which picks FastingPrimary or FastingSecondary by kind and then returns Unit.a.
 */
package app.compose.lambda;

import components.ViewBindings;

import app.fasting.events.Fasting;

import ui.modifier.p_2;

import kn.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w0.n_2;
import w0.t_2;

public final class FastingComposableLambda extends r_2 implements Function2 {

    /**
     * 0 selects FastingPrimary; any other value, negative ones included, selects FastingSecondary.
     */
    public final int kind;
    public final Fasting composition;
    public final p_2 modifier;
    public final int defaults;
    public final int changed;

    public FastingComposableLambda(Fasting composition, p_2 modifier, int changed, int defaults, int kind) {
        super(2);
        this.kind = kind;
        this.composition = composition;
        this.modifier = modifier;
        this.defaults = defaults;
        this.changed = changed;
    }

    public void invokeComposable(n_2 composer, int value) {

        switch (kind) {
            case 0:
                // The stored changed value is passed with its lowest bit forced on through t_2.m,
                // so changed 4 goes in as 5, while defaults is passed through as stored.
                ViewBindings.FastingPrimary(
                        composition,
                        modifier,
                        composer,
                        t_2.m(changed | 1),
                        defaults
                );
                return;
            default:
                ViewBindings.FastingSecondary(
                        composition,
                        modifier,
                        composer,
                        t_2.m(changed | 1),
                        defaults
                );
                return;
        }

    }

    /**
     * The first argument must be an n_2 and the second a Number, otherwise a cast throws.
     */
    @Override
    public Object i(Object o, Object o1) {
        invokeComposable(
                (n_2) o,
                ((Number) o1).intValue()
        );
        return Unit.a;
    }

}
