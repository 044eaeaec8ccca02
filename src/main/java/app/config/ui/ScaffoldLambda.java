/*
 * Stores the eleven arguments of one ComposeComponentsKt.RoundedPanel call so that the panel can
 * be run again when it is invoked with a new w0.n_2. invoke passes title, content, modifier,
 * elevation, padding, enabled, colors, both click handlers, flags and version straight through and
 * returns Unit.
 */
package app.config.ui;

import app.onboarding.UserSectionData;
import app.ui.components.ComposeComponentsKt;
import app.ui.compose.i1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w0.t_2;

public final class ScaffoldLambda extends kn.r_2 implements Function2 {
    public final i1.p_2 modifier;
    public final Function2 content;
    public final float elevation;
    public final i1_2 colors;
    public final jn.l_2 onClick;
    public final UserSectionData title;
    public final jn.l_2 onLongClick;
    public final boolean enabled;
    public final float padding;
    public final int version;
    public final int flags;

    /**
     * The parameters come in the order RoundedPanel receives them, which differs from the order in
     * which the fields are declared. This order must be kept when callers are changed.
     */
    public ScaffoldLambda(UserSectionData title, Function2 content, i1.p_2 modifier, float elevation, float padding, boolean enabled,
                          i1_2 colors, jn.l_2 onClick, jn.l_2 onLongClick, int flags, int version) {
        super(2);
        this.title = title;
        this.content = content;
        this.modifier = modifier;
        this.elevation = elevation;
        this.padding = padding;
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.version = version;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        w0.n_2 it = (w0.n_2) a;
        int changed = ((Number) b).intValue();
        // flags reaches RoundedPanel with its lowest bit set through t_2.m(flags | 1), so flags 0
        // is sent as t_2.m(1). version is passed unchanged.
        ComposeComponentsKt.RoundedPanel(this.title, this.content, this.modifier, this.elevation, this.padding, this.enabled, this.colors,
                this.onClick, this.onLongClick, it, t_2.m(this.flags | 1), this.version);
        return Unit.INSTANCE;
    }
}
