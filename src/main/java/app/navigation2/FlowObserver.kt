/*
 * Collects the flow, dropping consecutive repeats when enabled, and passes each value to a
 * UiEventHandler built from 23 and onChange.
 */
package app.navigation2

import app.coroutine.TaskScope
import app.coroutine.distinctUntilChanged
import app.hilt.fragment.UiEventHandler
import app.serialization.Flow2
import app.util2.UiHelpers

class FlowObserver(
    private val flow: Flow2,
    private val enabled: Boolean,
    private val onChange: UiHelpers
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val initialState = if (enabled) flow.distinctUntilChanged() else flow
        initialState.collect(UiEventHandler(23, onChange))
    }
}
