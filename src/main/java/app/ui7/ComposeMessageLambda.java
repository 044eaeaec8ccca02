/*
 * Captures the arguments of either a ViewBindings.MessageItem or a ComponentsKt.StatusCard call
 * and replays the one chosen by mode when invoked with a composer. Each constructor sets mode to 0
 * or 1 and stores its main value in the Object field content. render casts content back to String
 * or BodyStatus and passes the other fields in the order its constructor took them.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui4.ComponentsKt;
import app.bodystatus3.BodyStatus;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import ui.modifier.Modifier2;
import views.ViewBindings;

public final class ComposeMessageLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final Object content;
    public final Modifier2 modifier;
    /**
     * Holds the constructor's isLarge argument in mode 0 and its enabled argument in mode 1.
     */
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean animated;
    /**
     * Only ever 0 or 1, since neither constructor takes mode as a parameter, so render's default
     * branch handles mode 1.
     */
    public final int mode;

    // Mode 0: content holds the message text
    public ComposeMessageLambda(String text,
                         boolean isLarge,
                         Function0 onClick,
                         Modifier2 modifier,
                         boolean animated,
                         int changed,
                         int defaultFlags) {
        super(2);
        this.mode = 0;
        this.content = text;
        this.enabled = isLarge;
        this.onClick = onClick;
        this.modifier = modifier;
        this.animated = animated;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    // Mode 1: content holds a BodyStatus
    public ComposeMessageLambda(BodyStatus card,
                    boolean enabled,
                    boolean animated,
                    Function0 onClick,
                    Modifier2 modifier,
                    int changed,
                    int defaultFlags) {
        super(2);
        this.mode = 1;
        this.content = card;
        this.enabled = enabled;
        this.animated = animated;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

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
     * The flags word passed on is updateChangedFlags(changed | 1), so a stored 6 becomes
     * updateChangedFlags(7).
     */
    public final void render(Composer $composer, int $changed) {
        switch (mode) {
            case 0:
                // Here animated comes after modifier, matching the order of the text constructor.
                ViewBindings.MessageItem((String) this.content, this.enabled, this.onClick, this.modifier, this.animated, $composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return;
            default:
                // StatusCard takes animated before onClick and modifier, matching the BodyStatus
                // constructor. The cast matches because only that constructor stores a BodyStatus
                // in content.
                ComponentsKt.StatusCard((BodyStatus) this.content, this.enabled, this.animated, this.onClick, this.modifier, $composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return;
        }
    }
}
