/*
 * A suspend function object that saves its captured LocalTime to the trackWeightNotificationTime
 * preference as a long. For example, 07:30 is stored as 7 × 3600 + 30 × 60 = 27000.
 */
package weightin

import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import app.prefs.ext.setValue
import tech.torravel.fastingapp.ui.profile.reminders.weight_in.WeightInReminderViewModel

class TimeSaveLambda(val viewModel: WeightInReminderViewModel, val time: LocalTime) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(fn: CoroutineScope) {
        // The time is stored as seconds since midnight
        viewModel.prefsManager.trackWeightNotificationTime.setValue(time.toSecondOfDay().toLong())
    }
}
