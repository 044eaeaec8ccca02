/*
 * FlowCollector that writes each received LocalTime into itemStart for type 0, or into itemEnd for
 * any other type, formatted with formatTime for the fragment's context and uppercased.
 * CollectStartTimeFlow passes type 0 and CollectEndTimeFlow passes type 1.
 */
package app.profile.reminders

import app.pedometer.util.formatTime
import java.time.LocalTime
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import app.binding.FragmentHydrationRemindersBinding
import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationRemindersFragment

class TimeValueCollector(
    private val type: Int,
    private val binding: FragmentHydrationRemindersBinding,
    private val fragment: HydrationRemindersFragment,
) : FlowCollector<LocalTime> {
    override suspend fun emit(value: LocalTime) {
        when (type) {
            0 -> {
                // Throws CancellationException if the collecting coroutine has been cancelled, so
                // no text is written after cancellation.
                coroutineContext.ensureActive()
                val t = value
                val textView = binding.itemStart
                // requireContext throws if the fragment is no longer attached to a context.
                val context = fragment.requireContext()
                textView.valueText = formatTime(t, context).uppercase()
            }
            else -> {
                coroutineContext.ensureActive()
                val t = value
                val textView = binding.itemEnd
                val context = fragment.requireContext()
                textView.valueText = formatTime(t, context).uppercase()
            }
        }
    }
}
