/*
 * Captures the arguments of one BundlingScreens.DialogScreen call and replays them when invoked
 * with a composer. The constructor stores its fifteen parameters unchanged. invoke forwards them
 * in constructor order with the composer inserted after dismissText2, and rebuilds the two changed
 * words on every call.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.BundlingScreens;
import app.ui.compose.BorderStroke;
import app.ui.compose.RowColors;
import app.dispatch2.ContentHolder;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import ui.modifier.Modifier2;

public final class ComposeDialogLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int changed2;
    public final int defaultFlags;
    /**
     * confirmText is an int that sits between onConfirm and onDismissButton in both the
     * constructor and the call, so its position is what ties it to the matching DialogScreen
     * parameter.
     */
    public final int confirmText;
    public final Function2 content;
    public final Function0 onDismiss;
    public final Function0 onDismissButton;
    public final Function1 onConfirm;
    public final Function1 dismissText2;
    public final Modifier2 modifier;
    public final ContentHolder interactionSource;
    public final RowColors colorsRow;
    public final BorderStroke border;
    public final boolean enabled;
    public final String title;

    public ComposeDialogLambda(String title, Function0 onDismiss, Function2 content, Modifier2 modifier,
                              ContentHolder interactionSource, RowColors colorsRow, BorderStroke border,
                              boolean enabled, Function1 onConfirm, int confirmText, Function0 onDismissButton,
                              Function1 dismissText2, int changed, int changed2, int defaultFlags) {
        super(2);
        this.title = title;
        this.onDismiss = onDismiss;
        this.content = content;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.colorsRow = colorsRow;
        this.border = border;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.confirmText = confirmText;
        this.onDismissButton = onDismissButton;
        this.dismissText2 = dismissText2;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        // A null flags throws NullPointerException and a value that is not a Number throws
        // ClassCastException, both before DialogScreen is reached.
        int $force = ((Number) flags).intValue();
        // Only the first word gets bit 0 set: with changed 2 and changed2 6, DialogScreen receives
        // updateChangedFlags(3) and updateChangedFlags(6). defaultFlags is passed as stored.
        BundlingScreens.DialogScreen(this.title, this.onDismiss, this.content, this.modifier, this.interactionSource, this.colorsRow, this.border, this.enabled, this.onConfirm, this.confirmText, this.onDismissButton, this.dismissText2, $composer, ComposerKt.updateChangedFlags(this.changed | 1), ComposerKt.updateChangedFlags(this.changed2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
