/*
 * Callback that re-invokes one of two button composables with the arguments captured at creation.
 * classId 0 calls l1_2.C with content as a Function0; any other value calls ok.q_2.q with content
 * as a Function2.
 */
package app.actions;

import app.ui.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FastingButtonLambda extends kn.r_2 implements Function2 {
    public final int classId;
    public final int $image;
    public final String $title;
    public final boolean $enabled;
    /**
     * Must be a Function0 when classId is 0 and a Function2 otherwise, or the cast in compose
     * throws ClassCastException.
     */
    public final xm.e_2 $content;
    public final i1.p_2 $modifier;
    public final int $$changed;
    public final int $$default;

    public FastingButtonLambda(int image, String title, boolean enabled, xm.e_2 content, i1.p_2 modifier, int changed, int defaults, int classId) {
        super(2);
        this.classId = classId;
        this.$image = image;
        this.$title = title;
        this.$enabled = enabled;
        this.$content = content;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    public final void compose(w0.n_2 composer, int changed) {
        int classId = this.classId;
        int changedFlags = this.$$changed;
        xm.e_2 content = this.$content;
        switch (classId) {
            case 0:
                // The changed flags go through w0.t_2.m with bit 1 set; $$default is passed
                // unchanged.
                l1_2.C(this.$image, this.$title, this.$enabled, (Function0) content, this.$modifier, composer, w0.t_2.m(changedFlags | 1), this.$$default);
                return;
            default:
                ok.q_2.q(this.$image, this.$title, this.$enabled, (Function2) content, this.$modifier, composer, w0.t_2.m(changedFlags | 1), this.$$default);
                return;
        }
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Both branches cast the composer and the flags number, call compose and return Unit.a.
        switch (this.classId) {
            case 0:
                compose((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            default:
                compose((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
        }
    }
}
