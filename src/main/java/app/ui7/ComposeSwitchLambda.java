/*
 * Captures the arguments of one BundlingScreens.changeMealPlanScreen call and replays them when
 * invoked with a composer. Several fields have names that differ from the constructor parameters
 * they hold. invoke passes them in constructor order, so the values reach the call in the
 * positions the caller gave them.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import actions.Action;
import animation2.ButtonColors;
import animation2.ButtonElevation;
import app.ui.BundlingScreens;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import ui.modifier.Modifier2;

public final class ComposeSwitchLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final Modifier2 modifier;
    public final Modifier2 label;
    public final float elevation;
    public final long color;
    public final ButtonColors colors;
    public final ButtonElevation elevationB;
    public final Action shape;
    public final boolean checked;

    public ComposeSwitchLambda(boolean checked, Modifier2 backgroundModifier, Modifier2 thumbModifier,
                              float trackWidth, long trackColor, ButtonColors trackState,
                              ButtonElevation thumbState, Action interactionSource, int changed,
                              int defaultFlags) {
        super(2);
        this.checked = checked;
        // modifier holds backgroundModifier and label holds thumbModifier. Both are Modifier2, so
        // keep them in this order.
        this.modifier = backgroundModifier;
        this.label = thumbModifier;
        // elevation holds trackWidth, color holds trackColor, colors holds trackState, elevationB
        // holds thumbState, and shape holds interactionSource.
        this.elevation = trackWidth;
        this.color = trackColor;
        this.colors = trackState;
        this.elevationB = thumbState;
        this.shape = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        int $force = ((Number) flags).intValue();
        // changed is sent as updateChangedFlags(changed | 1); for example, 0 becomes
        // updateChangedFlags(1).
        BundlingScreens.changeMealPlanScreen(this.checked, this.modifier, this.label, this.elevation, this.color, this.colors, this.elevationB, this.shape, $composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
