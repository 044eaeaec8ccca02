/*
 * Suspending error handler that passes the exception to the view model's handleError and returns
 * its result.
 */
package app.insights4

import tech.torravel.fastingapp.ui.insights.InsightsViewModel

class InsightsErrorLambda(
    private val viewModel: InsightsViewModel
) : suspend (Exception) -> Any? {

    override suspend fun invoke(error: Exception): Any? {
        return viewModel.handleError(error)
    }
}
