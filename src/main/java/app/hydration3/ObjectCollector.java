/*
 * Shared FlowCollector that casts each value to SyncState and then discards it. It returns Unit
 * without suspending, and a value that is not a SyncState throws ClassCastException.
 */
package app.hydration3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.hydration.SyncState;

public final class ObjectCollector implements FlowCollector {
    public static final ObjectCollector INSTANCE = new ObjectCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SyncState syncState = (SyncState) obj;
        return Unit.INSTANCE;
    }
}
