/*
 * Declares two suspending fetches, fetchLocal and fetchRemote, each given a Continuation.
 */
package app.sync;

public interface SyncSource {
    Object fetchLocal(kotlin.coroutines.Continuation o);

    Object fetchRemote(kotlin.coroutines.Continuation o);
}
