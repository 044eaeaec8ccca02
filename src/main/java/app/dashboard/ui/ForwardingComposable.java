/*
 * Function2 that replays one of two composables with stored sizes and a modifier. Mode 0 calls
 * BundlingScreens.ArcProgress and any other mode calls AppUtils.PlaceholderColumn. Each gets
 * width, height, arg, the composer, an adjusted flag word and extra.
 */
package app.dashboard.ui;

import app.ui.BundlingScreens;
import app.ui5.AppUtils;

import kn.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes ArcProgress or PlaceholderColumn with the captured arguments.
public final class ForwardingComposable extends Lambda implements Function2 {
    public final i1.p_2 arg;
    public final int controlFlags;
    public final float height;
    public final int mode;
    public final float width;

    public ForwardingComposable(float f, float f2, i1.p_2 modifier, int i, int i2, int i3) {
        super(2);
        // The last constructor argument picks the target. width and height come first, in that
        // order.
        this.mode = i3;
        this.width = f;
        this.height = f2;
        this.arg = modifier;
        this.controlFlags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.n_2 composer = (w0.n_2) obj;
        ((Number) obj2).intValue();
        switch (this.mode) {
            case 0:
                // controlFlags with bit 0 set goes through w0.t_2.m. The int passed to invoke is
                // ignored.
                int mask = w0.t_2.m(this.controlFlags | 1);
                BundlingScreens.ArcProgress(this.width, this.height, this.arg, composer, mask, this.extra);
                return Unit.INSTANCE;
            default:
                int mask2 = w0.t_2.m(this.controlFlags | 1);
                AppUtils.PlaceholderColumn(this.width, this.height, this.arg, composer, mask2, this.extra);
                return Unit.INSTANCE;
        }
    }

    public final int extra;
}
