/*
 * Closes the onboarding intro video and moves on: when enabled it logs a close event with the
 * video id and watched time, then it resets plan state, releases the media controller and
 * navigates to the next screen.
 */
package app.onboarding.ui2

import app.fasting.event.NavigateToNextScreen
import app.fasting.event.PlanState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.playback.control.CurrentPosition
import app.state4.BatchingReducer
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class PlanVideoTrackJob(
    private val enabled: Boolean,
    private val viewModel: PlanViewModel
) {
    suspend operator fun invoke(reducer: BatchingReducer<PlanState>) {
        // The controller is captured first so it can be released after the reset dispatch.
        val mediaController = viewModel.media3Controller
        // When disabled, nothing is logged, but reset, release and navigation still happen.
        if (enabled) {
            viewModel.trackEvent(
                event = "video_onb__close__click",
                properties = mapOf(
                    "video_id" to viewModel.videoIntro.value?.videoId,
                    "time_watched" to (withContext(Dispatchers.Main) {
                        // The position is read on the main dispatcher; the video id is null when
                        // no intro is set.
                        app.playback.control.CurrentPosition()
                    } / 1000)
                )
            )
        }
        reducer.dispatch(PlanStateReducer.resetReducer)
        mediaController.release()
        viewModel.navigate(reducer, NavigateToNextScreen, true)
    }
}
