/*
 * Captures the arguments of one ViewBindings.TitledButton call and replays them when invoked with
 * a composer. The ten constructor parameters are stored unchanged. invoke passes the eight value
 * fields back in constructor order, then the composer, changed with bit 0 set, and defaultFlags.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.mealplan.loader.ActionChannel;
import app.ui.compose.BorderStroke;
import graphics.canvas.Shape;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import ui.modifier.Modifier2;
import views.ViewBindings;

public final class ComposeIconLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final String title;
    public final ActionChannel padding;
    public final Modifier2 modifier;
    public final Shape shape;
    public final boolean enabled;
    public final float elevation;
    public final Function0 onClick;
    public final BorderStroke border;

    public ComposeIconLambda(String title, Function0 onClick, Modifier2 modifier, boolean enabled,
                                Shape shape, BorderStroke border, ActionChannel padding, float elevation,
                                int changed, int defaultFlags) {
        super(2);
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.border = border;
        this.padding = padding;
        this.elevation = elevation;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        // A null flags throws NullPointerException and a value that is not a Number throws
        // ClassCastException, both before TitledButton runs.
        int $force = ((Number) flags).intValue();
        // For a stored changed of 2, TitledButton receives updateChangedFlags(3).
        ViewBindings.TitledButton(this.title, this.onClick, this.modifier, this.enabled, this.shape, this.border, this.padding, this.elevation, $composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
