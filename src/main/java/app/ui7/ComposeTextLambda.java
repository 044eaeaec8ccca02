/*
 * Captures the arguments of a text call and replays them when invoked with a composer, choosing by
 * mode between ComponentsKt.StyledText and UiHelpers.Text. The constructor stores its twenty-two
 * parameters, with mode last. render passes the same field list to either target, differing only
 * in how content is cast, and rebuilds both flags words from changed and changed2 on every call.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.textstyle.TextAlign;
import app.textstyle.TextDecoration;
import app.ui4.ComponentsKt;
import app.util2.UiHelpers;
import fonts.FontFamily;
import fonts.FontStyle;
import fonts.FontWeight;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import text.AnnotatedText;
import text.TextStyle2;
import ui.modifier.Modifier2;

public final class ComposeTextLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int changed2;
    public final int defaultFlags;
    /**
     * render casts this to AnnotatedText or String according to mode, so the caller must store a
     * value of the matching type or that cast throws ClassCastException. A null passes either
     * cast.
     */
    public final CharSequence content;
    public final Modifier2 modifier;
    /**
     * colors holds the color argument and colorsB the fontSize argument, both long.
     */
    public final long colors;
    public final long colorsB;
    public final FontFamily fontFamily;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    /**
     * maxLines and overflow are both int, and five fields are long, so a reordering in the
     * constructor or in either call would still compile. Keep all three lists in step.
     */
    public final int maxLines;
    public final boolean singleLine;
    public final int overflow;
    public final TextStyle2 style;
    /**
     * Holds the constructor's color2 argument, a long passed between style and softWrap.
     */
    public final long asAnnotatedString;
    public final boolean softWrap;
    public final Function1 onTextLayout;
    /**
     * Stored from the last constructor parameter without a check. 0 leads to
     * ComponentsKt.StyledText, and every other value, such as 1 or -1, leads to UiHelpers.Text.
     */
    public final int mode;

    // mode 0 renders content as AnnotatedText, any other mode as a String
    public ComposeTextLambda(CharSequence text, Modifier2 modifier, long color, long fontSize,
                                FontFamily fontFamily, FontWeight fontWeight, FontStyle fontStyle,
                                long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
                                long lineHeight, int maxLines, boolean singleLine, int overflow,
                                Function1 onTextLayout, TextStyle2 style, long color2,
                                boolean softWrap, int changed, int changed2, int defaultFlags, int mode) {
        super(2);
        this.mode = mode;
        this.content = text;
        this.modifier = modifier;
        this.colors = color;
        this.colorsB = fontSize;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.asAnnotatedString = color2;
        this.softWrap = softWrap;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Casts the two arguments, delegates to render whichever mode is set, and then returns Unit.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (mode) {
            case 0:
                this.render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                this.render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Both calls receive updateChangedFlags(changed | 1) and updateChangedFlags(changed2). For
     * changed 2 and changed2 0 that is updateChangedFlags(3) and updateChangedFlags(0).
     */
    public final void render(Composer $composer, int $changed) {
        switch (mode) {
            case 0:
                // In both branches, colorsB (the fontSize) follows colors, and asAnnotatedString
                // (color2) follows style.
                ComponentsKt.StyledText((AnnotatedText) this.content, this.modifier, this.colors, this.colorsB, this.fontFamily, this.fontWeight, this.fontStyle, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.maxLines, this.singleLine, this.overflow, this.onTextLayout, this.style, this.asAnnotatedString, this.softWrap, $composer, ComposerKt.updateChangedFlags(this.changed | 1), ComposerKt.updateChangedFlags(this.changed2), this.defaultFlags);
                return;
            default:
                UiHelpers.Text((String) this.content, this.modifier, this.colors, this.colorsB, this.fontFamily, this.fontWeight, this.fontStyle, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.maxLines, this.singleLine, this.overflow, this.onTextLayout, this.style, this.asAnnotatedString, this.softWrap, $composer, ComposerKt.updateChangedFlags(this.changed | 1), ComposerKt.updateChangedFlags(this.changed2), this.defaultFlags);
                return;
        }
    }
}
