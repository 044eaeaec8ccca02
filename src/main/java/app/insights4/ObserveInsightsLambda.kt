/*
 * Suspending callback that ignores its scope and empties the manager held by the view model's
 * invalidateModulesCacheInteractor.
 */
package app.insights4

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.insights.InsightsViewModel

/** Clears the modules cache. */
class ObserveInsightsLambda(
    private val viewModel: InsightsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.invalidateModulesCacheInteractor.manager.clear()
    }
}
