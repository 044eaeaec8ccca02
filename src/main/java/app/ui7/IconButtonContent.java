/*
 * Composable content lambda that repeats one call to BundlingScreens.topAppBar with the arguments
 * captured at construction. invoke casts its first argument to the composer and reads the second
 * as a number without using it. It then forwards the stored title, content, label, leading and
 * trailing slots, style and default flags.
 */
package app.ui7;

import app.lazy.scroll.ConditionHolder;
import app.ui.BundlingScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent extends kn.r_2 implements Function2 {
    public final int titleRes;
    public final Function0 content;
    public final int labelRes;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final ConditionHolder style;
    public final int changed;
    public final int defaultFlags;

    /**
     * Parameters map in order to titleRes, content, labelRes, leadingContent, trailingContent,
     * style, changed and defaultFlags.
     */
    public IconButtonContent(int i, Function0 function0, int i2, Function2 function2, Function2 function22, ConditionHolder conditionHolder, int i3, int i4) {
        super(2);
        this.titleRes = i;
        this.content = function0;
        this.labelRes = i2;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.style = conditionHolder;
        this.changed = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        w0.n_2 composer = (w0.n_2) obj;
        ((Number) obj2).intValue();
        // changed goes through w0.t_2.m with its lowest bit forced on, so a stored 4 becomes 5.
        // defaultFlags is passed unchanged.
        BundlingScreens.topAppBar(this.titleRes, this.content, this.labelRes, this.leadingContent, this.trailingContent, this.style, composer, w0.t_2.m(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
