/*
 * Composable callback that replays one ComponentsKt.ImageCard call with fifteen values captured at
 * construction. Two change masks are sent: widthPx with bit 0 set, and heightPx as it is, both
 * through changedFlags. flags goes last, unchanged. The int argument to invoke is unboxed and
 * dropped.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui4.ComponentsKt;
import compose.runtime.Composer;
import compose.runtime.ComposerKt;
import graphics.canvas.Shape;
import graphics.painter.Painter;
import text.style.TextStyle2;
import ui.modifier.Modifier2;

public final class TextFieldRenderer extends Lambda implements Function2 {

    public final String text;

    public final Modifier2 textStyle;

    public final boolean enabled;

    public final Painter colors;

    public final Modifier2 placeholder;

    public final long startPadding;

    public final long endPadding;

    public final TextStyle2 font;

    public final Modifier2 leading;

    public final float alpha;

    public final Shape shape;

    public final Function0 onClick;

    public final int widthPx;

    public final int heightPx;

    public final int flags;

    /**
     * startPadding and endPadding are adjacent long parameters, so swapping them at a call site
     * still compiles and silently exchanges the two values.
     */
    public TextFieldRenderer(String text, Modifier2 textStyle, boolean enabled, Painter colors, Modifier2 placeholder, long startPadding, long endPadding, TextStyle2 font, Modifier2 leading, float alpha, Shape shape, Function0 onClick, int widthPx, int heightPx, int flags) {
        super(2);
        this.text = text;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.colors = colors;
        this.placeholder = placeholder;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.font = font;
        this.leading = leading;
        this.alpha = alpha;
        this.shape = shape;
        this.onClick = onClick;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object i) {
        // A first argument that is not a Composer fails here with ClassCastException before
        // anything is drawn.
        Composer composer = (Composer) composerArg;
        ((Number) i).intValue();
        // With widthPx 2 and heightPx 0 the masks are changedFlags(3) and changedFlags(0). Only
        // the first mask has bit 0 forced on.
        ComponentsKt.ImageCard(
            this.text,
            this.textStyle,
            this.enabled,
            this.colors,
            this.placeholder,
            this.startPadding,
            this.endPadding,
            this.font,
            this.leading,
            this.alpha,
            this.shape,
            this.onClick,
            composer,
            ComposerKt.changedFlags(this.widthPx | 1),
            ComposerKt.changedFlags(this.heightPx),
            this.flags);
        return Unit.INSTANCE;
    }
}
