/*
 * Stores the chosen end time as its second of day in the end hydration notification preference;
 * for example, 21:30 is saved as 77400.
 */
package app.profile.reminders

import java.time.LocalTime
import app.prefs.ext.setValue
import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationReminderViewModel

class SaveReminderEndTime(
    private val viewModel: HydrationReminderViewModel,
    private val time: LocalTime,
) {
    suspend operator fun invoke() {
        viewModel.prefsManager.endTrackHydrationNotificationTime.setValue(time.toSecondOfDay().toLong())
    }
}
