/*
 * Maps each FastingState to a Boolean for the downstream collector. It uses timePoint when one is
 * given and otherwise the reducer's selectedDateTime.
 */
package app.hydration3

import app.core2.DateTimeRange
import app.fasting.events2.HydrationState
import app.fasting.FastingState
import app.options.FastingWindowOptions
import app.pedometer.util.currentDateTime
import app.pedometer.util.rangeOf
import app.ranges.isInRange
import app.state4.ReducerBase
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime

// Emits whether the given (or currently selected) time falls inside the fasting window.
internal class FastingWindowFilter(
    private val collector: FlowCollector<Any?>,
    private val timePoint: LocalDateTime?,
    private val prefs: ReducerBase<HydrationState>,
    private val prefsState: FastingWindowOptions?
) : FlowCollector<FastingState> {
    override suspend fun emit(value: FastingState) {
        val current = timePoint ?: prefs.getState2().selectedDateTime
        var inWindow = false
        // An enabled FastingWindowOptions skips the check, so false is emitted whatever the fast.
        if (prefsState == null || !prefsState.isEnabled) {
            // Seconds and nanos are dropped on both sides, so comparison happens at whole minutes.
            val normalizedTime = current.withSecond(0).withNano(0)
            val start = value.fastStartTime
            var range: DateTimeRange? = null
            if (start != null) {
                val plannedDuration = value.fastDuration?.seconds ?: 0L
                val plannedEnd = start.plusSeconds(plannedDuration)
                val actualEnd = value.fastEndTime ?: currentDateTime()
                // The window ends at the later of the planned and the actual end, and now stands
                // in for a missing fastEndTime. For example, a start at 08:00:40 with 16 hours
                // planned ends at 00:00:40 the next day, and truncation gives 08:00 to 00:00.
                val end = if (actualEnd > plannedEnd) actualEnd else plannedEnd
                range = rangeOf(start.withSecond(0).withNano(0), end.withSecond(0).withNano(0))
            }
            inWindow = range != null && normalizedTime.isInRange(range)
        }
        collector.emit(inWindow)
    }
}
