/*
 * Compose lambda that takes a composer and an int changed mask and returns Unit; kind chooses what
 * render does. Kind 0 forwards the four stored arguments to the ComposeShape held in owner. Any
 * other kind builds entries with each key's local.b from owner and arg, appends the array in arg3,
 * and passes them with the content in arg4 to e0_2.d.
 */
package fasting.ui.compose;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rn.e0_2;

import app.util.sparse.ViewStringUtils;

import theme.ExtendedDimens;
import theme.ExtendedDimensKey;
import theme.ExtendedThemeKey;
import theme.TypographySet;

import w0.n_2;
import w0.t_2;
import w0.v1_2;

public final class ComposeLambda extends kn.r_2 implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int flags;

    public ComposeLambda(int flags, int kind, Object owner, Object arg, Object arg2, Object arg3, Object arg4) {
        super(2);
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                render((n_2) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }
            default: {
                render((n_2) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }
        }
    }

    public final void render(n_2 composer, int changed) {
        int kind = this.kind;
        int flags = this.flags;
        Object owner = this.owner;
        switch (kind) {
            // t_2.m is applied to the stored flags, and the lowest bit is set on top before the
            // call.
            case 0: {
                ((ComposeShape) owner).invoke(this.arg, arg2, arg3, arg4, composer, t_2.m(flags) | 1);
                return;
            }
            default: {
                // When changed & 0xb equals 2 (changed = 2 matches, changed = 3 does not) and the
                // composer's B reports true, P is called and nothing else runs.
                if ((changed & 0xb) == 2) {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                ArrayList list = new ArrayList<>();
                ExtendedDimens dimens = (ExtendedDimens) owner;
                // A null owner or arg leaves that key out of the list.
                if (dimens != null) {
                    list.add(ExtendedDimensKey.local.b(dimens));
                }
                TypographySet typography = (TypographySet) this.arg;
                if (typography != null) {
                    list.add(ExtendedThemeKey.local.b(typography));
                }
                ViewStringUtils.throwIfNotNull(arg2);
                vg.d_2 builder = new vg.d_2(2);
                builder.c(list.toArray(new v1_2[0]));
                // Entries from arg3 are added after the dimens and typography ones, so they come
                // later in the final array.
                builder.c((v1_2[]) arg3);
                // The mask passed on is ((flags >> 18) & 0x70) | 8: flags 0x1C00000 gives 0x78,
                // and flags 0 gives 8.
                e0_2.d((v1_2[]) builder.r(new v1_2[builder.q()]), (Function2) arg4, composer, flags >> 18 & 0x70 | 8);
                return;
            }
        }
    }
}
