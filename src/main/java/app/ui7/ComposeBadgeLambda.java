/*
 * Captures the arguments of one ViewBindings.BadgeChip call and replays them each time it is
 * invoked with a composer. The constructor only copies its twelve parameters into final fields.
 * invoke casts its first argument to Composer and passes every field back in constructor order,
 * with the composer inserted just before the two integer words.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import badge.BadgeTitle;
import graphics.canvas.Shape;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import text.TextStyle2;
import ui.modifier.Modifier2;
import views.ViewBindings;

public final class ComposeBadgeLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final BadgeTitle title;
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final Shape shape;
    public final boolean enabled;
    public final float minWidth;
    public final float minHeight;
    public final long duration;
    public final long delay;
    public final TextStyle2 style;

    public ComposeBadgeLambda(BadgeTitle title, boolean enabled, Function0 onClick,
                             Modifier2 modifier, TextStyle2 style, long duration,
                             Shape shape, float minWidth, float minHeight, long delay, int changed,
                             int defaultFlags) {
        super(2);
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.style = style;
        this.duration = duration;
        this.shape = shape;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.delay = delay;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        // flags has to be a Number. A null throws NullPointerException on intValue and any other
        // type throws ClassCastException, both before BadgeChip runs.
        int $force = ((Number) flags).intValue();
        // Bit 0 of changed is set before ComposerKt.updateChangedFlags sees it: a stored 4 is
        // passed on as updateChangedFlags(5), while a stored 5 stays 5. defaultFlags is passed
        // unchanged.
        ViewBindings.BadgeChip(this.title, this.enabled, this.onClick, this.modifier, this.style, this.duration, this.shape, this.minWidth, this.minHeight, this.delay, $composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
