/*
 * Writes a chosen reminder time into the preferences manager's daily insights notification time
 * when run as a coroutine block.
 */
package app.reminder.insights

import app.prefs.ext.setValue

import kotlinx.coroutines.CoroutineScope

import tech.torravel.fastingapp.ui.profile.reminders.daily_insights.DailyInsightsReminderViewModel

import java.time.LocalTime

class ReminderTimeSaveCoroutine(
    private val viewModel: DailyInsightsReminderViewModel,
    private val time: LocalTime
) : suspend (CoroutineScope) -> Unit {
        // The reminder time is stored as seconds of the day
        override suspend fun invoke(scope: CoroutineScope) {
                // For example, 08:30 becomes 8*3600 + 30*60 = 30600, widened to Long for the
                // preference.
                viewModel.prefsManager.dailyInsightsNotificationTime.setValue(time.toSecondOfDay().toLong())

        }
}
