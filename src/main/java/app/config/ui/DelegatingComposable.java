/*
 * Stores the arguments of a remote-config field composable so that it can be run again later when
 * it is called with a w0.n_2 and an int. The kind field picks the target. 0 calls
 * RemoteConfigComposables.showTextField and any other value calls showStringItem, each with the
 * stored label, state, modifier, flags and version.
 */
package app.config.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tree.PrimitiveNode;
import w0.t_2;

public final class DelegatingComposable extends kn.r_2 implements Function2 {
    public final int flags;
    public final PrimitiveNode state;
    public final i1.p_2 modifier;
    public final String label;
    public final int version;
    public final int kind;

    public DelegatingComposable(String label, PrimitiveNode state, i1.p_2 modifier2, int flags, int version, int kind) {
        super(2);
        this.kind = kind;
        this.label = label;
        this.state = state;
        this.modifier = modifier2;
        this.flags = flags;
        this.version = version;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        w0.n_2 it = (w0.n_2) a;
        int changed = ((Number) b).intValue();
        if (kind == 0) {
            // Both branches set the lowest bit of the stored flags before passing them through
            // t_2.m, so flags 4 goes in as t_2.m(5) and flags 5 is unchanged. The version is
            // passed as stored.
            RemoteConfigComposables.showTextField(this.label, this.state, this.modifier, it, t_2.m(this.flags | 1), this.version);
            return Unit.INSTANCE;
        } else {
            RemoteConfigComposables.showStringItem(this.label, this.state, this.modifier, it, t_2.m(this.flags | 1), this.version);
            return Unit.INSTANCE;
        }
    }
}
