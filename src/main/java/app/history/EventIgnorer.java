/*
 * Implements a flow collector that ignores every event and returns Unit at once, so collecting
 * simply drains the flow.
 */
package app.history;

import kotlin.Unit;

// Collects events without reacting to them.
public final class EventIgnorer implements kotlinx.coroutines.flow.FlowCollector {

    public static final EventIgnorer INSTANCE = new EventIgnorer();

    @Override
    public final Object emit(Object event, kotlin.coroutines.Continuation continuation) {
        return Unit.INSTANCE;
    }
}
