/*
 * Keeps DataSyncState in a MutableStateFlow and exposes it read-only as state. changeState applies
 * a transform through update, which reruns the block if another write lands concurrently, so
 * blocks should have no side effects.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.debugmenu3.DataSyncState
import app.debugmenu3.DataSyncActions

abstract class StateHolder(scope: CoroutineScope, initialUiState: DataSyncState): DataSyncActions{
    val stateFlow = MutableStateFlow(initialUiState)
    /**
     * StateFlow skips values equal to the current one, so a transform that returns an equal state
     * emits nothing to collectors.
     */
    val state = stateFlow.asStateFlow()

    // Atomically replaces the current state with the block's result
    fun changeState(block: DataSyncState.() -> DataSyncState) {
        stateFlow.update(block)
    }

}
