/*
 * Moves an offset held in p0.k4_2 as scroll deltas reach a lazy list, and decides how much of each
 * delta and fling velocity to keep back. q splits on the sign of the value n1.c_2.e takes from
 * available, and each path it acts on starts a coroutine in the given scope with the offset state.
 * p keeps the whole velocity while the normalized offset is not zero.
 */
package app.recipe.compose;

import app.ui4.ComponentsKt;

public final class NestedScrollOffsetConnection implements androidx.compose.ui.input.nestedscroll.NestedScrollConnection {
    public final p0.k4_2 offsetState;
    public final androidx.compose.foundation.lazy.LazyListState scrollState;
    public final kotlinx.coroutines.CoroutineScope scope;

    public NestedScrollOffsetConnection(final androidx.compose.foundation.lazy.LazyListState scrollState, final p0.k4_2 offsetState, final kotlinx.coroutines.CoroutineScope scope) {
        this.scrollState = scrollState;
        this.offsetState = offsetState;
        this.scope = scope;
    }

    @Override
    public final long q(final long available, final int source) {
        float deltaY = n1.c_2.e(available);
        p0.k4_2 offsetState = this.offsetState;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        // A positive value changes the offset only when scrollState.h() is 0. In every other
        // positive case nothing is changed and n1.c_2.b is returned.
        if (deltaY > 0.0f) {
            // only moves the offset while the list is scrolled to its first item
            if (this.scrollState.h() == 0) {
                offsetState.d(n1.c_2.e(available));
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetDelayCoroutine(offsetState, null));
            }
        } else {
            // A zero or negative value always moves the offset and starts RetryDelayCoroutine. The
            // result depends on the normalized offset after that move.
            offsetState.d(n1.c_2.e(available));
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetryDelayCoroutine(offsetState, null));
            // While the normalized offset is not zero, n1.c_2.a(available, 2) is returned; once it
            // reaches zero, the method falls through to n1.c_2.b.
            if (ComponentsKt.normalizeOffset(offsetState.c()) != 0.0f) {
                return n1.c_2.a(available, 2);
            }
        }
        return n1.c_2.b;
    }

    @Override
    public final Object p(final long available, final kotlin.coroutines.Continuation continuation) {
        // At a normalized offset of 0 the interface's default p decides. Otherwise a Velocity
        // built by z2.q_2.a(available, 0, 0, 2) is returned right away, without suspending.
        return ComponentsKt.normalizeOffset(offsetState.c()) == 0.0f ? androidx.compose.ui.input.nestedscroll.NestedScrollConnection.super.p(available, continuation) : new androidx.compose.ui.unit.Velocity(z2.q_2.a(available, 0.0f, 0.0f, 2));
    }
}
