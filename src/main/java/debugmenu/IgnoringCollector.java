/*
 * Collector that checks for cancellation, casts each value to User and discards it. A cancelled
 * job throws before the cast, and a value that is not a User throws ClassCastException.
 */
package debugmenu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.meal3.User;

public final class IgnoringCollector implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        User user = (User) obj;
        return Unit.INSTANCE;
    }
}
