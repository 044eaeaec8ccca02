/*
 * Composable callback that replays ViewBindings.dialog with the title, the two booleans, the
 * dismiss callback and the two ints captured at construction. The int passed to invoke is unboxed
 * only to check its type. flags is sent with bit 0 set as the change mask, and extra is passed
 * unchanged.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.views.ViewBindings;
import compose.runtime.Composer;
import compose.runtime.ComposerKt;

public final class DialogRenderer extends Lambda implements Function2 {

    public final String title;

    public final boolean dismissable;

    public final boolean visible;

    public final Function0 onDismiss;

    public final int flags;

    public final int extra;

    public DialogRenderer(String title, boolean dismissable, boolean visible, Function0 onDismiss, int flags, int extra) {
        super(2);
        this.title = title;
        this.dismissable = dismissable;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object i) {
        Composer composer = (Composer) composerArg;
        ((Number) i).intValue();
        // With flags 0 the dialog receives changedFlags(1); with flags 2 it receives
        // changedFlags(3).
        ViewBindings.dialog(
            this.title,
            this.dismissable,
            this.visible,
            this.onDismiss,
            composer,
            ComposerKt.changedFlags(this.flags | 1),
            this.extra);
        return Unit.INSTANCE;
    }
}
