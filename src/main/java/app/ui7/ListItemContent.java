/*
 * Composable content lambda that calls ViewBindings.ListItem again with the item state, label,
 * enabled and read-only flags, click callback, duration, colors and flags it captured. invoke
 * casts the first argument to the composer and reads the second as a number but does not use it.
 */
package app.ui7;

import app.mealplan.loader.ActionChannel;
import app.ui.compose.ListItemState;
import app.views.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemContent extends kn.r_2 implements Function2 {
    public final ActionChannel colors;
    public final int defaultFlags;
    public final long duration;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final boolean readOnly;
    public final ListItemState state;

    /**
     * Positional order: state, label, enabled, onClick, readOnly, duration, colors, then the
     * changed flags and defaultFlags.
     */
    public ListItemContent(ListItemState listItemState, String str, boolean z, Function0 function0, boolean z2, long j, ActionChannel actionChannel, int i, int i2) {
        super(2);
        this.state = listItemState;
        this.label = str;
        this.enabled = z;
        this.onClick = function0;
        this.readOnly = z2;
        this.duration = j;
        this.colors = actionChannel;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Assigned in the constructor even though it is declared below it; Java allows a final field
     * to be declared anywhere in the class body.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        w0.n_2 composer = (w0.n_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 of changed is set before w0.t_2.m, so 6 becomes 7. defaultFlags is passed as
        // stored.
        ViewBindings.ListItem(this.state, this.label, this.enabled, this.onClick, this.readOnly, this.duration, this.colors, composer, w0.t_2.m(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
