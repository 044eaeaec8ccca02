/*
 * Composable callback with two modes, fixed by which constructor built it. The List-based
 * constructor sets kind 1 and renders ComposeComponentsKt.AnimatedBorderBanner. The
 * Function2-based constructor sets kind 0 and renders BundlingScreens.TopAppBar. first, second and
 * style are stored as Object so one set of fields serves both modes, and renderContent casts them
 * back. The change mask is built from width, not flags, and height goes last.
 */
package app.ui7;

import java.util.List;

import app.lazy.scroll.ConditionHolder;
import app.ui.BundlingScreens;
import app.ui.components.ComposeComponentsKt;
import compose.runtime.Composer;
import compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ui.modifier.Modifier2;

public final class ContentRenderer extends Lambda implements Function2 {

    /**
     * Set only by the constructors: 0 for the top-bar overload, 1 for the banner overload. Callers
     * never pass it.
     */
    public final int kind;

    public final int flags;

    public final String label;

    /**
     * Holds a List in banner mode and a Function2 in top-bar mode. The casts in renderContent work
     * only because kind always matches what the constructor stored here.
     */
    public final Object first;

    public final Object second;

    public final Function0 action;

    /**
     * A Modifier2 in banner mode and a ConditionHolder in top-bar mode.
     */
    public final Object style;

    public final int width;

    public final int height;

    /**
     * The two overloads differ in parameter order as well as types: this one takes flags before
     * label, the other takes label and action first.
     */
    public ContentRenderer(int flags, String label, List first, List second, Function0 action, Modifier2 style, int width, int height) {
        super(2);
        this.kind = 1;
        this.flags = flags;
        this.label = label;
        this.first = first;
        this.second = second;
        this.action = action;
        this.style = style;
        this.width = width;
        this.height = height;
    }

    public ContentRenderer(String label, Function0 action, int flags, Function2 first, Function2 second, ConditionHolder style, int width, int height) {
        super(2);
        this.kind = 0;
        this.label = label;
        this.action = action;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.style = style;
        this.width = width;
        this.height = height;
    }

    /**
     * The int argument is not used. For width 2, either branch passes changedFlags(3) as the mask.
     */
    public final void renderContent(Composer composer, int i) {
        int kind = this.kind;
        int width = this.width;
        Object style = this.style;
        Object second = this.second;
        Object first = this.first;
        switch(kind) {
         case 0:
            BundlingScreens.TopAppBar(
                this.label,
                this.action,
                this.flags,
                (Function2) first,
                (Function2) second,
                (ConditionHolder) style,
                composer,
                ComposerKt.changedFlags(width | 1),
                this.height);
            return;
         default:
            // The banner takes flags first and label second, the reverse of TopAppBar's leading
            // arguments.
            ComposeComponentsKt.AnimatedBorderBanner(
                this.flags,
                this.label,
                (List) first,
                (List) second,
                this.action,
                (Modifier2) style,
                composer,
                ComposerKt.changedFlags(width | 1),
                this.height);
            return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object i) {
        int kind = this.kind;
        switch(kind) {
         case 0:
            renderContent((Composer) composer, ((Number) i).intValue());
            return Unit.INSTANCE;
         default:
            renderContent((Composer) composer, ((Number) i).intValue());
            return Unit.INSTANCE;
        }
    }
}
