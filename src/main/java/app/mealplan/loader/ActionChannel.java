/*
 * Event stream of ListAction values that keeps no replay and buffers up to 16 events, dropping the
 * oldest when the buffer is full.
 */
package app.mealplan.loader;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.Unit;

public final class ActionChannel implements ActionSink {
    public ActionChannel() {
        super();
        this.events = SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    }

    public final Object emit(ListAction event, kotlin.coroutines.Continuation continuation) {
        Object result = this.events.emit(event, continuation);
        // Passes the suspension marker through unchanged and otherwise reports Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void send(ListAction event) {
        // The result of tryEmit is ignored. With DROP_OLDEST it does not fail for lack of space,
        // but with no subscribers the event is lost, because nothing is replayed.
        this.events.tryEmit(event);
    }

    public final MutableSharedFlow events;
}
