package app.debug3

import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class VisibilityCollectCoroutine(
    private val flow: Flow<Boolean>,
    private val visible: Boolean,
    private val fragment: BaseDebugMenuInitializer<*>
) {

    /**
     * When visible is true, the flow goes through distinctUntilChanged before it is collected.
     * This suspends until the flow completes or is cancelled.
     */
    suspend fun run() {
        (if (visible) flow.distinctUntilChanged() else flow).collect(ObserverToggleCollector(fragment))
    }
}
