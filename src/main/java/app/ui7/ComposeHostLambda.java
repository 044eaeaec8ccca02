/*
 * Captures the arguments of either a ViewBindings.ActionButton or a ViewBindings.TextActionButton
 * call and replays the chosen one when invoked with a composer. Each constructor fixes mode and
 * fills the shared fields, reusing the Object-typed content and painter for values whose type
 * differs between the two calls. render then picks the target by mode and casts those two fields
 * back.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import actions.Action;
import app.mealplan.loader.ActionChannel;
import app.ui.compose.BorderStroke;
import graphics.canvas.Shape;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import text.TextStyle2;
import ui.modifier.Modifier2;
import views.ViewBindings;

public final class ComposeHostLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int defaultFlags;
    /**
     * Typed Object so one field can hold either constructor's value. render's casts rely on mode
     * matching what was stored here.
     */
    public final Object content;
    public final ActionChannel padding;
    public final Modifier2 modifier;
    public final Object painter;
    public final boolean enabled;
    public final Shape shape;
    /**
     * Holds containerColor when built by the first constructor and contentColor when built by the
     * second.
     */
    public final long color;
    public final Function0 onClick;
    public final float elevation;
    /**
     * Set only by the constructors, to 0 or 1, so render's default branch runs exactly for objects
     * made by the second constructor.
     */
    public final int mode;

    // Mode 0: content holds a BorderStroke and painter an Action
    public ComposeHostLambda(Function0 action,
                            Modifier2 modifier,
                            boolean enabled,
                            Shape shape,
                            BorderStroke border,
                            ActionChannel padding,
                            long containerColor,
                            float elevation,
                            Action leadingContent,
                            int changed,
                            int defaultFlags) {
        super(2);
        this.mode = 0;
        this.onClick = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.content = border;
        this.padding = padding;
        this.color = containerColor;
        this.elevation = elevation;
        this.painter = leadingContent;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    // Mode 1: content holds the text and painter a TextStyle2
    public ComposeHostLambda(String text,
                            Modifier2 modifier,
                            boolean enabled,
                            Shape shape,
                            TextStyle2 textStyle,
                            long contentColor,
                            Function0 onClick,
                            ActionChannel padding,
                            float elevation,
                            int changed,
                            int defaultFlags) {
        super(2);
        this.mode = 1;
        this.content = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.painter = textStyle;
        this.color = contentColor;
        this.onClick = onClick;
        this.padding = padding;
        this.elevation = elevation;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Casts the composer and flags as the other lambdas do, delegates to render, and returns Unit
     * whichever mode is set.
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
     * The flags word sent on is built from the stored changed field with bit 0 set; for example, 8
     * becomes updateChangedFlags(9).
     */
    public final void render(Composer $composer, int $changed) {
        switch (mode) {
            case 0:
                // Mode 0 casts content to BorderStroke and painter to Action, the types the first
                // constructor stored. The fields are passed in that constructor's order, with
                // onClick first.
                ViewBindings.ActionButton(this.onClick, this.modifier, this.enabled, this.shape, (BorderStroke) this.content, this.padding, this.color, this.elevation, (Action) this.painter, $composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return;
            default:
                // Mode 1 casts content to String and painter to TextStyle2, matching the second
                // constructor. Here onClick comes after the color, as it does in that constructor.
                ViewBindings.TextActionButton((String) this.content, this.modifier, this.enabled, this.shape, (TextStyle2) this.painter, this.color, this.onClick, this.padding, this.elevation, $composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return;
        }
    }
}
