/*
 * Runs one of two loading-time sync steps on the shared view model, chosen by an integer kind,
 * with start and end logs around each step.
 */
package app.loading

import android.util.Log
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel

// kind 0 syncs the user, any other value adds new fasting plans
suspend fun mainLoadingSyncJob(viewModel: MainLoadingViewModel, kind: Int) {
    when (kind) {
        0 -> {
            // With no connection, the user sync is skipped entirely, and uiState keeps whatever
            // value it already had.
            if (!viewModel.internetConnectionManager.isConnected()) {
                return
            }

            Log.d(viewModel.logTag, "syncUser: start")

            viewModel.syncUserInteractor.execute()
            // The user is read only after the sync call returns, so uiState is set from the
            // post-sync data.
            viewModel.uiState = viewModel.getUserInteractor.getUserWithPaidStatus()

            Log.d(viewModel.logTag, "syncUser: end")
        }
        else -> {
            Log.d(viewModel.logTag, "tryToAddNewFastingPlans: start")

            val firstMealTime = viewModel.propertyFirstMealTimeInteractor.execute()
            viewModel.tryToAddNewFastingPlansInteractor.updateWindows(
                firstMealTimeValue = firstMealTime,
                pastDaysToFetch = MainLoadingViewModel.NEW_FASTING_PLANS
            )

            Log.d(viewModel.logTag, "tryToAddNewFastingPlans: end")
        }
    }
}
