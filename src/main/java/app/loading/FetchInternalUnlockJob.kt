/*
 * Suspends while the view model's unlock interactor runs checkAndUnlock, with debug logs under the
 * model's tag marking start and end.
 */
package app.loading

import android.util.Log
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel

suspend fun fetchInternalUnlockJob(viewModel: MainLoadingViewModel) {
    Log.d(viewModel.logTag, "fetchFetchInternalUnlock: start")

    viewModel.fetchInternalUnlockScreenDataInteractor.checkAndUnlock()

    Log.d(viewModel.logTag, "fetchFetchInternalUnlock: end")
}
