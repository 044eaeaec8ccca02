/*
 * Handles one queued message: an UpdateMessage goes to handleUpdate, and a ReadMessage may start a
 * read depending on the current state.
 */
package app.datastore

internal suspend fun readStateAction(
    message: DataMessage,
    store: DataStore
) {
    if (message is ReadMessage) {
        when (val currentState = store.state.value) {
            is ReadAndInitState -> Unit
            is ReadFailure -> if (currentState === message.snapshot) {
                store.readData()
            }
            is EmptyState -> store.readData()
            is FinalState -> error("Can't read in final state.")
        }
    } else if (message is UpdateMessage) {
        store.handleUpdate(message)
    }
}
