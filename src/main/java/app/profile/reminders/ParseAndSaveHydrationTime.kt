/*
 * Turns an interval label such as "1.5" into a LocalTime and stores its second of day as the
 * hydration notification interval preference.
 */
package app.profile.reminders

import java.time.LocalTime
import app.prefs.ext.setValue
import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationReminderViewModel

class ParseAndSaveHydrationTime(
    private val timeText: String,
    private val viewModel: HydrationReminderViewModel,
) {
    suspend operator fun invoke() {
        // Text such as "1.5" means 1 hour 30 minutes, "2.0" means 2 hours
        timeText.split(".").let { parts ->
            val hours = parts[0].toInt()
            val minutes = parts[1]
            // Any fraction other than "0" becomes 30 minutes. "2.5" gives 02:30, stored as 9000,
            // and "3.0" gives 03:00, stored as 10800. Text without a dot makes parts[1] throw.
            val instant = LocalTime.of(hours, if (minutes != "0") 30 else 0)
            viewModel.prefsManager.intervalTrackHydrationNotificationTime.setValue(instant.toSecondOfDay().toLong())
        }
    }
}
