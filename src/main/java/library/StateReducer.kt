/*
 * Returns a copy of the library state with its web page state reset to EmptyState and every other
 * field unchanged.
 */
package library

import app.navigation3.EmptyState
import app.navigation3.LibraryState

class StateReducer : (LibraryState) -> LibraryState {
    override fun invoke(state: LibraryState): LibraryState {
        return state.copy(
            webPageState = EmptyState.INSTANCE,
        )
    }
}
