/*
 * Captures the arguments of one ViewBindings.SelectableTextButton call and replays them when
 * invoked with a composer. The fifteen constructor parameters are stored as given. invoke passes
 * the twelve value fields back in constructor order, then the composer and the three integer
 * words, of which only changed gets bit 0 set.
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
import text.TextStyle2;
import ui.modifier.Modifier2;
import views.ViewBindings;

public final class ComposeSimpleLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int changed2;
    public final int defaultFlags;
    public final String text;
    public final ActionChannel padding;
    public final Modifier2 modifier;
    public final TextStyle2 style;
    public final boolean enabled;
    /**
     * enabled and checked are adjacent booleans in both the constructor and the call, so a swap
     * would compile unnoticed.
     */
    public final boolean checked;
    public final Shape shape;
    public final long contentColor;
    /**
     * color and contentColor are both long and are passed color first. Keep that order in both
     * places, since the compiler cannot tell them apart.
     */
    public final long color;
    public final Function0 onClick;
    public final float elevation;
    public final BorderStroke border;

    public ComposeSimpleLambda(String text, Modifier2 modifier, boolean enabled, boolean checked,
                              TextStyle2 style, Function0 onClick, Shape shape, ActionChannel padding,
                              long color, long contentColor, BorderStroke border, float elevation, int changed,
                              int changed2, int defaultFlags) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.style = style;
        this.onClick = onClick;
        this.shape = shape;
        this.padding = padding;
        this.color = color;
        this.contentColor = contentColor;
        this.border = border;
        this.elevation = elevation;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        int $force = ((Number) flags).intValue();
        // For changed 0 and changed2 4, SelectableTextButton receives updateChangedFlags(1) and
        // updateChangedFlags(4), then defaultFlags.
        ViewBindings.SelectableTextButton(this.text, this.modifier, this.enabled, this.checked, this.style, this.onClick, this.shape, this.padding, this.color, this.contentColor, this.border, this.elevation, $composer, ComposerKt.updateChangedFlags(this.changed | 1), ComposerKt.updateChangedFlags(this.changed2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
