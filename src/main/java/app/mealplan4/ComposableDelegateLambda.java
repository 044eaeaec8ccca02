/*
 * A Function2 that repeats a composable call with captured arguments. Mode picks
 * BundlingScreens.mealPlanTabs (0), ComponentsKt.showMealPlanStatus (1) or ComponentsKt.PaddedText
 * (any other value). The first constructor takes a Function1 target and an explicit mode. The
 * second takes a String target and sets mode 2, which lands in the PaddedText branch. invoke only
 * forwards the composer to render and returns Unit.
 */
package app.mealplan4;

import app.ui.BundlingScreens;
import app.ui4.ComponentsKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableDelegateLambda extends Lambda implements Function2 {
    public final int mode;
    public final boolean flag;
    public final Object target;
    public final Modifier params;
    public final int changed;
    public final int defaultFlags;

    /**
     * The mode passed here must be 0 or 1. Any other mode makes render cast the Function1 target
     * to String, which throws.
     */
    public ComposableDelegateLambda(boolean flag, Function1 target, Modifier params, int changed, int defaultFlags, int mode) {
        super(2);
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.params = params;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The String target is only valid because mode 2 is handled by the default branch of render.
     */
    public ComposableDelegateLambda(String target, Modifier params, boolean flag, int changed, int defaultFlags) {
        super(2);
        mode = 2;
        this.target = target;
        this.params = params;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * changedFlags is not used. Each branch passes the captured changed with bit 0x1 set through
     * updateChangedFlags, along with the captured defaultFlags; for example, changed 0x6 is sent
     * as updateChangedFlags(0x7).
     */
    public final void render(Composer composer, int changedFlags) {
        switch (mode) {
            case 0:
                BundlingScreens.mealPlanTabs(
                        flag,
                        (Function1) target,
                        params,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 0x1),
                        defaultFlags
                );
                return;
            case 1:
                ComponentsKt.showMealPlanStatus(
                        flag,
                        (Function1) target,
                        params,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 0x1),
                        defaultFlags
                );
                return;
            default:
                ComponentsKt.PaddedText(
                        (String) target,
                        params,
                        flag,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 0x1),
                        defaultFlags
                );
        }
    }

    /**
     * Every mode unpacks the composer and the Number in the same way, delegates to render and
     * returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                render((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }
}
