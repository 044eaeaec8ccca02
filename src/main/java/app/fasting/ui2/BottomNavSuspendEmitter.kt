/*
 * Runs the view model's user interactor and stores its result as the pending action.
 */
package app.fasting.ui2

import tech.torravel.fastingapp.ui.main.BottomNavigationViewModel

class BottomNavSuspendEmitter(
    private val viewModel: BottomNavigationViewModel
) {
    suspend fun emit() {
        viewModel.pendingAction.value = viewModel.userInteractor.execute()
    }
}
