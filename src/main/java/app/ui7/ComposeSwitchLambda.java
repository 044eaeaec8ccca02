package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import actions.Action;
import animation2.ButtonColors;
import animation2.ButtonElevation;
import app.ui.BundlingScreens;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Holds the arguments of one changeMealPlanScreen call so invoke can repeat it with a new
 * Composer.
 */
public final class ComposeSwitchLambda extends Lambda implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final Modifier modifier;
    public final Modifier label;
    public final float elevation;
    public final long color;
    public final ButtonColors colors;
    public final ButtonElevation elevationB;
    public final Action shape;
    public final boolean checked;

    public ComposeSwitchLambda(boolean checked, Modifier backgroundModifier, Modifier thumbModifier,
                              float trackWidth, long trackColor, ButtonColors trackState,
                              ButtonElevation thumbState, Action interactionSource, int changed,
                              int defaultFlags) {
        super(2);
        this.checked = checked;
        // label holds thumbModifier, elevation trackWidth, color trackColor, colors trackState,
        // elevationB thumbState and shape interactionSource.
        this.modifier = backgroundModifier;
        this.label = thumbModifier;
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
        // Fields go out in constructor order; only changed gets its low bit forced.
        BundlingScreens.changeMealPlanScreen(this.checked, this.modifier, this.label, this.elevation, this.color, this.colors, this.elevationB, this.shape, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
