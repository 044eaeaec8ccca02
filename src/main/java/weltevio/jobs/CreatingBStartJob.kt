/*
 * Decides how the loader finishes. In manual-continue mode it only reveals Continue; otherwise,
 * unless auto-completion is already scheduled, it either schedules a delayed completion or
 * completes at once, reading and updating the view model's isCompleted, rotationJob and
 * autoCompleteJob.
 */
package weltevio.jobs

import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBViewModel
import kotlinx.coroutines.delay

internal suspend fun creatingBStartJob(
    viewModel: CreatingBViewModel
) {
    if (viewModel.isManualContinue) {
        viewModel.showContinueButton.emit(true)
    }
    if (!viewModel.isManualContinue && viewModel.autoCompleteJob == null) {
        // After a completion, or once rotation was cancelled, the completion event is delayed by
        // 5000 ms instead of emitted now.
        if (viewModel.isCompleted || (viewModel.rotationJob?.isCancelled == true)) {
            viewModel.autoCompleteJob?.cancel()
            // Completes on its own after a delay unless cancelled meanwhile
            viewModel.autoCompleteJob = viewModel.launch {
                delay(5000L)
                if (viewModel.autoCompleteJob?.isActive == true) {
                    viewModel.completeEvents.emit(Unit)
                }
            }
        } else {
            // Rotation is stopped before completing, and isCompleted is set so a later call takes
            // the delayed branch.
            viewModel.rotationJob?.cancel()
            viewModel.completeEvents.emit(Unit)
            viewModel.isCompleted = true
        }
    }
}
