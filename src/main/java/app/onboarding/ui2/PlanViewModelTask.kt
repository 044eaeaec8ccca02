/*
 * A suspend task that performs one view-model side effect chosen by kind. Kind 0 writes false to
 * the settings preference flag, kind 1 starts video playback, and other kinds stop the player on
 * first launch.
 */
package app.onboarding.ui2

import app.state4.ReducerBase
import app.prefs.PreferenceWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class PlanViewModelTask(
    val viewModel: PlanViewModel,
    val kind: Int,
) : suspend (ReducerBase, CoroutineScope) -> Unit {

    override suspend fun invoke(actionScope: ReducerBase, scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val repository = viewModel.settingsRepository
                PreferenceWriter.emit(repository.preferences.flag, false)
            }
            1 -> {
                val controller = viewModel.media3Controller
                // playVideo runs on the main dispatcher, and the task suspends until it returns.
                withContext(Dispatchers.Main) {
                    controller.playVideo()
                }
            }
            else -> {
                if (viewModel.isFirstLaunch) {
                    viewModel.media3Controller.stop()
                    // Clearing the flag after stopping makes later calls of this kind do nothing
                    // until isFirstLaunch is set again.
                    viewModel.isFirstLaunch = false
                }
            }
        }
    }

}
