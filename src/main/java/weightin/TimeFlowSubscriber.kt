/*
 * A suspend function object that collects a LocalTime flow and writes each time, formatted for the
 * fragment's context, into the time item's label. When flag is true, repeated equal times are
 * skipped.
 */
package weightin

import app.pedometer.util.formatTime
import kotlinx.coroutines.flow.distinctUntilChanged
import java.time.LocalTime
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.reminders.weight_in.WeightInRemindersFragment

class TimeFlowSubscriber(val flow: Flow<LocalTime>, val flag: Boolean, val fragment: WeightInRemindersFragment) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(fn: CoroutineScope) {
        (if(flag) flow.distinctUntilChanged() else flow).collect { value: LocalTime ->
            coroutineContext.ensureActive()

            val time = value

            // requireContext throws an IllegalStateException if the fragment is no longer attached
            // when a value arrives.
            fragment.binding.itemTime.valueText = formatTime(time, fragment.requireContext())
        }

    }

}
