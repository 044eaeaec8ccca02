/*
 * Feeds every value of the given flow into a DebugStateCollector built with the view model and 3.
 */
package debugmenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

internal class CollectUserSettingsJob(
    private val flow: Flow<Any?>,
    private val enabled: Boolean,
    private val viewModel: DebugMenuViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When enabled is true, consecutive equal values are dropped, so 1, 1, 2 arrives as 1, 2.
        val flowToUse = if (enabled) flow.distinctUntilChanged() else flow
        flowToUse.collect(DebugStateCollector(viewModel, 3))
    }
}
