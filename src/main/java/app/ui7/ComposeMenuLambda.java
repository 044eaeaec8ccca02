/*
 * Captures the arguments of one BundlingScreens.MenuScreen call and replays them when invoked with
 * a composer. changed is forwarded untouched as an ordinary argument between onItemClick and
 * onEmpty. changed2 and changed3 are turned into the two flags words that follow the composer.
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

public final class ComposeMenuLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int changed2;
    public final int changed3;
    public final int defaultFlags;
    /**
     * Passed first to MenuScreen, ahead of onDismiss, in the same slot as the constructor's first
     * parameter.
     */
    public final int itemCount;
    public final Function2 content;
    public final Function0 onDismiss;
    public final Function0 onEmpty;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Modifier2 modifier;
    public final ContentHolder interactionSource;
    public final RowColors colorsRow;
    public final BorderStroke border;
    public final boolean enabled;

    public ComposeMenuLambda(int itemCount, Function0 onDismiss, Function2 content,
                            Modifier2 modifier, ContentHolder interactionSource, RowColors colorsRow,
                            BorderStroke border, boolean enabled, Function1 onItemClick, int changed,
                            Function0 onEmpty, Function1 onItemLongClick, int changed2, int changed3,
                            int defaultFlags) {
        super(2);
        this.itemCount = itemCount;
        this.onDismiss = onDismiss;
        this.content = content;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.colorsRow = colorsRow;
        this.border = border;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        // This value reaches MenuScreen unmodified; only changed2 gets bit 0 set.
        this.changed = changed;
        this.onEmpty = onEmpty;
        this.onItemLongClick = onItemLongClick;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        // A null flags throws NullPointerException and a value that is not a Number throws
        // ClassCastException.
        int $force = ((Number) flags).intValue();
        // With changed 8, changed2 2 and changed3 0, MenuScreen gets 8 in the ordinary slot, then
        // updateChangedFlags(3) and updateChangedFlags(0), followed by defaultFlags.
        BundlingScreens.MenuScreen(this.itemCount, this.onDismiss, this.content, this.modifier, this.interactionSource, this.colorsRow, this.border, this.enabled, this.onItemClick, this.changed, this.onEmpty, this.onItemLongClick, $composer, ComposerKt.updateChangedFlags(this.changed2 | 1), ComposerKt.updateChangedFlags(this.changed3), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
