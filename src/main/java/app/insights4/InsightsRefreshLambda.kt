/*
 * Emits null as the selected category before the interactor runs, then emits whatever
 * insightsCategoryInteractor returns as the categories; the scope argument is not used.
 */
package app.insights4

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.insights.InsightsViewModel

/** Resets the selected category and loads the categories again. */
class InsightsRefreshLambda(
    private val viewModel: InsightsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedCategoryState.emit(null)
        viewModel.categoriesState.emit(viewModel.insightsCategoryInteractor())
    }
}
