/*
 * Mirrors each fast emitted by the flow into the screen: the matching reaction, the start and end
 * times, and the duration as hours plus leftover minutes. When localTime is set, consecutive equal
 * fasts are dropped, so unchanged state does not rewrite the views.
 */
package app.fasting.complete

import app.pedometer.util.formatDayAndTime
import kotlinx.coroutines.flow.distinctUntilChanged
import fasteasy.dailyburn.fastingtracker.R
import fasting.Fasting
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteFragment
import java.time.Duration

class FastingCompleteEndSync(
    val stateFlow: Flow<Fasting>,
    val localTime: Boolean,
    val fragment: FastingCompleteFragment
) {
    suspend fun invoke() {
        val flow = if (localTime) stateFlow.distinctUntilChanged() else stateFlow

        flow.collect {
            // Throws if the collecting coroutine has been cancelled, so no binding update runs
            // after cancellation.
            currentCoroutineContext().ensureActive()
            val fasting = it as Fasting
            val emoji = fasting.emoji
            fragment.reactionsByViewId.forEach { entry ->
                if (entry.value.apiKey == emoji) {
                    fragment.binding.selectReaction.selectById(entry.key)
                }
            }
            fragment.binding.txtFastStarted.text =
                fasting.startFastingDate.formatDayAndTime(fragment.requireContext())
            fragment.binding.txtFastEnded.text =
                fasting.endFastingDate.formatDayAndTime(fragment.requireContext())
            // For example, 20:00 to 12:30 the next day is 16 h 30 min: toHours gives 16, and
            // subtracting those 16 hours leaves 30 minutes for the second slot.
            val duration = Duration.between(fasting.startFastingDate, fasting.endFastingDate)
            val format = fragment.requireContext().getString(R.string.fasting_complete_fasting_time)
            fragment.binding.txtFastingTime.text = String.format(
                format, duration.toHours(), (duration.minusHours(duration.toHours())).toMinutes()
            )
        }
    }
}
