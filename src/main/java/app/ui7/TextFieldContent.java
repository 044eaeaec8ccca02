/*
 * Composable content lambda that calls ViewBindings.TextField again with a text, a painter-style
 * value, a done callback, modifier, enabled flag, shape, border, color, text style, three long
 * measures and three flag words. invoke casts the first argument to the composer and ignores the
 * numeric second argument.
 */
package app.ui7;

import app.views.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent extends kn.r_2 implements Function2 {
    public final String text;
    public final r1.c_2 style;
    public final Function0 onDone;
    public final i1.p_2 modifier;
    public final boolean enabled;
    public final o1.m0_2 shape;
    public final e0.i1_2 colors;
    public final long color;
    public final l2.j0_2 textStyle;
    public final long minWidth;
    public final long maxWidth;
    public final long padding;
    public final int changed;
    public final int changed2;
    public final int defaultFlags;

    /**
     * Parameter names differ from the fields: painterResource is kept in style and border in
     * colors. j through j4 become color, minWidth, maxWidth and padding, and i through i3 become
     * changed, changed2 and defaultFlags.
     */
    public TextFieldContent(String str, r1.c_2 painterResource, Function0 function0, i1.p_2 modifier2, boolean z, o1.m0_2 shape, e0.i1_2 border, long j, l2.j0_2 textStyle, long j2, long j3, long j4, int i, int i2, int i3) {
        super(2);
        this.text = str;
        this.style = painterResource;
        this.onDone = function0;
        this.modifier = modifier2;
        this.enabled = z;
        this.shape = shape;
        this.colors = border;
        this.color = j;
        this.textStyle = textStyle;
        this.minWidth = j2;
        this.maxWidth = j3;
        this.padding = j4;
        this.changed = i;
        this.changed2 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        w0.n_2 composer = (w0.n_2) obj;
        ((Number) obj2).intValue();
        // The two change-flag words are handled differently. changed is passed with bit 0 set, for
        // example 2 becomes 3, while changed2 goes through w0.t_2.m unchanged.
        ViewBindings.TextField(this.text, this.style, this.onDone, this.modifier, this.enabled, this.shape, this.colors, this.color, this.textStyle, this.minWidth, this.maxWidth, this.padding, composer, w0.t_2.m(this.changed | 1), w0.t_2.m(this.changed2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
