/*
 * Composable callback that draws one of two row widgets from the same captured index, title,
 * subtitle, click callback and style. Kind 0 calls CoroutineUtils.listRow and any other kind calls
 * ComponentsKt.ActionTextButton. Both receive the captured flags with bit 0 set as the change mask
 * and extra unchanged. invoke's own int argument is not forwarded.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui4.ComponentsKt;
import coroutine.core.CoroutineUtils;
import compose.runtime.Composer;
import compose.runtime.ComposerKt;
import ui.modifier.Modifier2;

public final class ListRenderer extends Lambda implements Function2 {

    /**
     * Unlike the other fields, kind is the last constructor parameter. Positional ints at a call
     * site must keep the order index, flags, extra, kind, or the wrong widget or mask results.
     */
    public final int kind;

    public final int index;

    public final String title;

    public final String subtitle;

    public final Function0 onClick;

    public final Modifier2 style;

    public final int flags;

    public final int extra;

    public ListRenderer(int index, String title, String subtitle, Function0 onClick, Modifier2 style, int flags, int extra, int kind) {
        super(2);
        this.kind = kind;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.style = style;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Both branches share one argument order, so kind alone picks the widget. flags 8 becomes
     * changedFlags(9) in either case.
     */
    public final void renderList(Composer composer, int i) {
        int kind = this.kind;
        int flags = this.flags;
        switch(kind) {
         case 0:
            CoroutineUtils.listRow(
                this.index,
                this.title,
                this.subtitle,
                this.onClick,
                this.style,
                composer,
                ComposerKt.changedFlags(flags | 1),
                this.extra);
            return;
         default:
            ComponentsKt.ActionTextButton(
                this.index,
                this.title,
                this.subtitle,
                this.onClick,
                this.style,
                composer,
                ComposerKt.changedFlags(flags | 1),
                this.extra);
            return;
        }
    }

    /**
     * Each branch delegates to renderList, where the widget is chosen.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object i) {
        int kind = this.kind;
        switch(kind) {
         case 0:
            renderList((Composer) composer, ((Number) i).intValue());
            return Unit.INSTANCE;
         default:
            renderList((Composer) composer, ((Number) i).intValue());
            return Unit.INSTANCE;
        }
    }
}
