/*
 * Supplies a fixed-text steps reminder on the steps channel, with no conditions or computed time
 * of its own. Its schedule is declared only as the startTime and endTime window, from 21:05 to
 * 22:25.
 */
package app.fasting.notification

import android.content.Context
import app.alarm.BaseReminderActionReceiver
import app.alarm.ReminderController
import app.notification.permission.ReminderChannels
import app.notification.permission.ReminderType
import app.prefs2.CaloriesPreferences
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime

class StepsStrategy(
    controller: ReminderController,
    val prefsManager: CaloriesPreferences
) : BaseReminderActionReceiver(controller) {

    override val id = 9
    override val key = ReminderType.STEPS.key
    override val channel = ReminderChannels.stepsChannel
    /**
     * Both bounds are fixed clock times that do not depend on any fasting plan or state.
     */
    override val startTime: LocalTime = LocalTime.of(21, 5)
    override val endTime: LocalTime = LocalTime.of(22, 25)

    override fun getTitle(context: Context): String {
        return context.getString(R.string.notification_track_steps_title)
    }

    override suspend fun getMessage(context: Context): String {
        return context.getString(R.string.notification_track_steps_message)
    }
}
