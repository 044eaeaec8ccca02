package app.debug3

import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class ProgressBarVisibilityCoroutine(
    private val flow: Flow<Boolean>,
    private val visible: Boolean,
    private val fragment: BaseDebugMenuInitializer<*>
) {

    /**
     * When visible is true, the flow goes through distinctUntilChanged before it is collected.
     * This suspends until the flow completes or is cancelled.
     */
    suspend fun run() {
        return (if (visible) flow.distinctUntilChanged() else flow).collect(ProgressBarVisibilityCollector(fragment))
    }
}
