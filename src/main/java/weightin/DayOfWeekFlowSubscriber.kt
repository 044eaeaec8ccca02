/*
 * A suspend function object that collects a nullable DayOfWeek flow and mirrors each value onto
 * the weight-in reminders screen. When flag is true, repeated equal values are dropped before they
 * reach the screen. A null value shows the daily label and passes false to setItemsVisible. A
 * non-null value shows the weekly label, passes true, and writes the day's full name. The
 * CoroutineScope argument is not used.
 */
package weightin

import kotlinx.coroutines.flow.distinctUntilChanged
import fasteasy.dailyburn.fastingtracker.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.reminders.weight_in.WeightInRemindersFragment

class DayOfWeekFlowSubscriber(val flow: Flow<DayOfWeek?>, val flag: Boolean, val fragment: WeightInRemindersFragment) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(fn: CoroutineScope) {
        (if(flag) flow.distinctUntilChanged() else flow).collect { value: DayOfWeek? ->
            coroutineContext.ensureActive()

            val weekday = value

            // No day of week means the reminder is daily
            val boolean = weekday == null

            fragment.binding.itemFrequency.valueText = fragment.getString(if (boolean) R.string.daily else R.string.weekly)
            fragment.setItemsVisible(!boolean)

            // For null, the day label keeps whatever text it had. MONDAY in an English default
            // locale shows as Monday.
            if (weekday != null) {
                fragment.binding.itemDay.valueText = (
                    weekday.getDisplayName(TextStyle.FULL, Locale.getDefault())
                )
            }
        }

    }

}
