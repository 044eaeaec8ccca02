/*
 * Runs the view model's forced-update check as a suspending job, logging under the model's tag
 * before and after.
 */
package app.loading

import android.util.Log
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel

suspend fun checkAppUpdateJob(viewModel: MainLoadingViewModel) {
    Log.d(viewModel.logTag, "checkAppUpdate: start")

    viewModel.checkAppUpdateInteractor.checkForceUpdate()

    Log.d(viewModel.logTag, "checkAppUpdate: end")
}
