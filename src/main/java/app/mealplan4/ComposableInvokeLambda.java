/*
 * A Function2 that calls BundlingScreens.ProgressIndicatorRow again with the state, id, time,
 * modifier and action captured at construction.
 */
package app.mealplan4;

import app.ui.BundlingScreens;

import app.ui.compose.q1_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvokeLambda extends Lambda implements Function2 {
    public final Function0 onAction;
    public final Modifier params;
    public final long time;
    public final int id;
    public final q1_2 state;
    public final int changed;
    public final int defaultFlags;

    public ComposableInvokeLambda(q1_2 state, int id, long time, Modifier params, Function0 onAction, int changed, int defaultFlags) {
        super(2);
        this.state = state;
        this.id = id;
        this.time = time;
        this.params = params;
        this.onAction = onAction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is cast and unboxed, so a non-Number throws, but its value is thrown
     * away. The captured changed, with bit 0x1 set, goes through updateChangedFlags instead; for
     * example, changed 0x6 becomes updateChangedFlags(0x7).
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        BundlingScreens.ProgressIndicatorRow(
                state,
                id,
                time,
                params,
                onAction,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 0x1),
                defaultFlags
        );
        return Unit.INSTANCE;
    }
}
