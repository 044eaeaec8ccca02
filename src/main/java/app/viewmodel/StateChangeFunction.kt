package app.viewmodel

import app.debugmenu3.DataSyncState
import app.debugmenu3.DebugGenerationState

// Kind 0 sets the fastings count, any other kind the hydration count
internal class StateChangeFunction(private val value: DebugGenerationState, private val kind: Int) :
    (DataSyncState) -> DataSyncState {
    /**
     * Returns a copy, so kind 0 with value v changes only fastingsCount.
     */
    override fun invoke(it: DataSyncState): DataSyncState {
        return when (kind) {
            0 -> it.copy(fastingButtonStatus = value)
            else -> it.copy(hydrationButtonStatus = value)
        }
    }
}
