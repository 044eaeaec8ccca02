/*
 * Refreshes the user's daily hydration goal through the view model's interactor.
 */
package app.fasting.ui2

import tech.torravel.fastingapp.ui.main.MainViewModel

class MainViewModelObserver(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        viewModel.refreshUserDailyHydrationGoalInteractor.refreshHydrationGoal()
    }
}
