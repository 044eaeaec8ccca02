/*
 * Stops the dashboard tutorial by setting the view model's show flag to false.
 */
package app.tooltip.ui

import tech.torravel.fastingapp.ui.tooltip.TutorialViewModel

class TutorialResetCollector(private val viewModel: TutorialViewModel) {

    suspend fun reset() {
        viewModel.shouldShowDashboardTutorial.setShouldShow(false)
    }
}
