/*
 * Adds the fragment as an observer of its activity's lifecycle on true and removes it on false.
 * Both steps are skipped when no activity is available.
 */
package app.debug3

import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class ObserverToggleCollector(
    private val fragment: BaseDebugMenuInitializer<*>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        coroutineContext.ensureActive()
        if (value) {
            fragment.getActivity()?.lifecycle?.addObserver(fragment)
        } else {
            fragment.getActivity()?.lifecycle?.removeObserver(fragment)
        }
    }
}
