/*
 * Composable callback that draws one of three widgets from arguments captured at construction.
 * Kind 0 draws BundlingScreens.FixedSpacer, kind 1 draws BundlingScreens.Spacer, and any other
 * kind draws ComposeComponentsKt.ShowTextResource. invoke unboxes its int argument and hands it to
 * renderButton, which ignores it and passes the captured index, style, flags and size instead.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.BundlingScreens;
import app.ui.components.ComposeComponentsKt;
import compose.runtime.Composer;
import compose.runtime.ComposerKt;
import ui.modifier.Modifier2;

public final class ButtonRenderer extends Lambda implements Function2 {

    public final int kind;

    public final int index;

    public final Modifier2 style;

    public final int flags;

    public final int size;

    public ButtonRenderer(int index, int flags, int size, int kind, Modifier2 style) {
        // Arity 2 matches the (Composer, int) pair that invoke receives.
        super(2);
        this.kind = kind;
        this.index = index;
        this.style = style;
        this.flags = flags;
        this.size = size;
    }

    public final void renderButton(Composer composer, int i) {
        int kind = this.kind;
        Modifier2 style = this.style;
        int index = this.index;
        int size = this.size;
        int flags = this.flags;
        switch(kind) {
         case 0:
            // Bit 0 of the captured flags is forced on before changedFlags. For example, flags 4
            // is sent as changedFlags(5); the same rule holds in all three branches.
            BundlingScreens.FixedSpacer(index, style, composer, ComposerKt.changedFlags(flags | 1), size);
            return;
         case 1:
            BundlingScreens.Spacer(index, style, composer, ComposerKt.changedFlags(flags | 1), size);
            return;
         default:
            ComposeComponentsKt.ShowTextResource(index, style, composer, ComposerKt.changedFlags(flags | 1), size);
            return;
        }
    }

    /**
     * Every branch does the same thing, so kind only matters inside renderButton.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object i) {
        int kind = this.kind;
        switch(kind) {
         case 0:
            renderButton((Composer) composer, ((Number) i).intValue());
            return Unit.INSTANCE;
         case 1:
            renderButton((Composer) composer, ((Number) i).intValue());
            return Unit.INSTANCE;
         default:
            renderButton((Composer) composer, ((Number) i).intValue());
            return Unit.INSTANCE;
        }
    }
}
