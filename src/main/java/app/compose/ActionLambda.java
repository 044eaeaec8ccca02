/*
 * A deferred composable call that takes a Composer and an int and renders a Modifier2 and a click
 * callback through one of two composables. The mode captured at construction chooses
 * AppUtils.ThemedSurface or ViewBindings.ActionContent. The stored flags, with bit 0 set, pass
 * through updateChangedFlags.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.modifier.Modifier2;

import widgets.ViewBindings;

public final class ActionLambda extends Lambda implements Function2 {
    /**
     * A changed-bit mask captured from the caller; bit 0 is forced on each time invoke runs.
     */
    public final int flags;
    /**
     * Chooses the composable: 0 renders ThemedSurface and any other value renders ActionContent.
     */
    public final int mode;
    public final Modifier2 modifier;
    public final Function0 onClick;

    public ActionLambda(Modifier2 modifier2, Function0 function0, int i, int i2) {
        // Arity 2 matches the Composer and int pair that invoke receives.
        super(2);
        this.mode = i2;
        this.modifier = modifier2;
        this.onClick = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final int i = this.flags;
        final Modifier2 modifier = this.modifier;
        final Function0 function0 = this.onClick;
        final int i2 = this.mode;
        // Both outer branches run the same inner switch, so only mode decides the call. For
        // example, mode 3 reaches the outer default and then the inner default, which calls
        // ActionContent.
        switch (i2) {
            case 0:
                // The int argument is unboxed on the next line but its value is discarded; the
                // captured flags drive the call instead.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i3 = i2;
                switch (i3) {
                    case 0:
                        // i | 1 sets bit 0 before updateChangedFlags; for example, flags 6 become
                        // 7.
                        AppUtils.ThemedSurface(modifier, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                        break;
                    default:
                        ViewBindings.ActionContent(modifier, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                        break;
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i4 = i2;
                switch (i4) {
                    case 0:
                        AppUtils.ThemedSurface(modifier, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                        break;
                    default:
                        ViewBindings.ActionContent(modifier, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
