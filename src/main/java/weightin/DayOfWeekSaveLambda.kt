/*
 * A suspend function object that writes its captured DayOfWeek into the weightInDay preference of
 * the view model's prefsManager. The scope argument is ignored.
 */
package weightin

import java.time.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import app.prefs.ext.setValue
import tech.torravel.fastingapp.ui.profile.reminders.weight_in.WeightInReminderViewModel

class DayOfWeekSaveLambda(val viewModel: WeightInReminderViewModel, val dayOfWeek: DayOfWeek) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(fn: CoroutineScope) {
        viewModel.prefsManager.weightInDay.setValue(dayOfWeek)
    }
}
