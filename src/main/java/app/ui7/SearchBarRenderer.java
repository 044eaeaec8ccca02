/*
 * Composable callback that replays one BundlingScreens.TopBarScaffold call with eleven captured
 * values. The change mask is built from padding, not flags: padding with bit 0 set goes through
 * changedFlags, and elevation is passed last unchanged. flags travels as an ordinary argument in
 * fourth position.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.BundlingScreens;
import compose.runtime.Composer;
import compose.runtime.ComposerKt;
import ui.modifier.Modifier2;

public final class SearchBarRenderer extends Lambda implements Function2 {

    public final String title;

    public final Function0 onClick;

    public final Modifier2 style;

    public final int flags;

    public final Function2 content;

    public final boolean enabled;

    public final int width;

    public final Function0 onSubmit;

    public final Function2 trailing;

    public final int padding;

    public final int elevation;

    public SearchBarRenderer(String title, Function0 onClick, Modifier2 style, int flags, Function2 content, boolean enabled, int width, Function0 onSubmit, Function2 trailing, int padding, int elevation) {
        super(2);
        this.title = title;
        this.onClick = onClick;
        this.style = style;
        this.flags = flags;
        this.content = content;
        this.enabled = enabled;
        this.width = width;
        this.onSubmit = onSubmit;
        this.trailing = trailing;
        this.padding = padding;
        this.elevation = elevation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object i) {
        // The second argument is unboxed and dropped, so only a non-Number value there can make
        // this call fail before rendering.
        Composer composer = (Composer) composerArg;
        ((Number) i).intValue();
        // The argument order must match TopBarScaffold exactly. With padding 4 the mask argument
        // is changedFlags(5).
        BundlingScreens.TopBarScaffold(
            this.title,
            this.onClick,
            this.style,
            this.flags,
            this.content,
            this.enabled,
            this.width,
            this.onSubmit,
            this.trailing,
            composer,
            ComposerKt.changedFlags(this.padding | 1),
            this.elevation);
        return Unit.INSTANCE;
    }
}
