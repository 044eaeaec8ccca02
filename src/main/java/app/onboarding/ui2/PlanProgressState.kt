/*
 * Reduces a PlanState to carry the player's position and duration as formatted text, plus played
 * and buffered fractions of the duration.
 */
package app.onboarding.ui2

import app.fasting.event.PlanState
import kotlin.jvm.internal.Lambda
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class PlanProgressState(
    val viewModel: PlanViewModel,
    val position: Long,
    val duration: Long,
    val bufferedPosition: Long,
) : Lambda<PlanState>(1), Function1<PlanState, PlanState> {

    override fun invoke(state: PlanState): PlanState {
        val current = PlanViewModel.formatDuration(position)
        val total = PlanViewModel.formatDuration(duration)
        // A zero duration gives 0 for both fractions instead of NaN or infinity. For example,
        // position 30000, buffered 45000 and duration 60000 give 0.5 and 0.75.
        return state.copy(
            currentDuration = current,
            totalDuration = total,
            videoPlayerProgress = if (duration == 0L) 0.0f else position.toFloat() / duration,
            videoPlayerBufferProgress = if (duration == 0L) 0.0f else bufferedPosition.toFloat() / duration,
        )
    }
}
