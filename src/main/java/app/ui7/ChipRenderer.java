/*
 * Composable callback that replays a single ViewBindings.chip call with the twelve values captured
 * by the constructor. invoke casts its first argument to Composer, unboxes and discards the
 * second, then sends the captured flags with bit 0 forced on as the change mask. extra is passed
 * last, unchanged.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.mealplan.loader.ActionChannel;
import app.views.ViewBindings;
import compose.runtime.Composer;
import compose.runtime.ComposerKt;
import text.style.TextStyle2;
import ui.modifier.Modifier2;

public final class ChipRenderer extends Lambda implements Function2 {

    public final String label;

    public final Function0 onClick;

    public final boolean selected;

    public final Modifier2 leading;

    public final Modifier2 trailing;

    public final long duration;

    public final boolean enabled;

    public final ActionChannel shape;

    public final float elevation;

    public final TextStyle2 font;

    public final int flags;

    public final int extra;

    public ChipRenderer(String label, Function0 onClick, boolean selected, Modifier2 leading, Modifier2 trailing, long duration, boolean enabled, ActionChannel shape, float elevation, TextStyle2 font, int flags, int extra) {
        super(2);
        this.label = label;
        this.onClick = onClick;
        this.selected = selected;
        this.leading = leading;
        this.trailing = trailing;
        this.duration = duration;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.font = font;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object i) {
        // A first argument that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) i).intValue();
        // The argument order must match chip's parameter list. flags 6 reaches changedFlags as 7,
        // while a flags value that is already odd stays the same, for example 7 stays 7.
        ViewBindings.chip(
            this.label,
            this.onClick,
            this.selected,
            this.leading,
            this.trailing,
            this.duration,
            this.enabled,
            this.shape,
            this.elevation,
            this.font,
            composer,
            ComposerKt.changedFlags(this.flags | 1),
            this.extra);
        return Unit.INSTANCE;
    }
}
