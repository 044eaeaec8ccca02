/*
 * Stores the chosen start time as its second of day in the start hydration notification
 * preference; for example, 08:00 is saved as 28800.
 */
package app.profile.reminders

import java.time.LocalTime
import app.prefs.ext.setValue
import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationReminderViewModel

class SaveReminderStartTime(
    private val viewModel: HydrationReminderViewModel,
    private val time: LocalTime,
) {
    suspend operator fun invoke() {
        viewModel.prefsManager.startTrackHydrationNotificationTime.setValue(time.toSecondOfDay().toLong())
    }
}
