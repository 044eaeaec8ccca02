/*
 * Sets up the weight tracking reminder for the base alarm scheduler with a fixed channel, id and
 * key. The title and message come from string resources. The first time it runs with no stored
 * time, it picks a random morning time and saves it. A due reminder is shown only when it is
 * enabled and today matches the chosen weigh-in day, if one is set.
 */
package app.fasting.notification

import android.content.Context
import app.alarm.ReminderAlarmScheduler
import app.alarm.ReminderController
import app.notification.permission.ReminderChannels
import app.notification.permission.ReminderType
import app.prefs2.CaloriesPreferences
import app.pedometer.util.today
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime

internal class WeightNotificationStrategy(
    notificationStrategyController: ReminderController,
    private val prefsManager: CaloriesPreferences,
) : ReminderAlarmScheduler(notificationStrategyController) {

    override val channel = ReminderChannels.weightChannel
    override val id = 8
    override val key = ReminderType.WEIGHT.key

    override suspend fun getMessage(context: Context) =
        context.getString(R.string.notification_track_weight_message)

    override fun getTitle(context: Context) =
        context.getString(R.string.notification_track_weight_title)

    override suspend fun getReminderTime(): LocalTime {
        // If a time is already stored, it is returned at once and the random pick below is
        // skipped.
        prefsManager.trackWeightNotificationTime
            .get()
            ?.let(LocalTime::ofSecondOfDay)
            ?.let { return it }

        val from = LocalTime.of(7, 30)
        val to = LocalTime.of(7, 55)
        // The range covers seconds 27000..28500, both inclusive, so the result falls between
        // 07:30:00 and 07:55:00.
        val nextReminderTime = (from.toSecondOfDay()..to.toSecondOfDay())
            .random().toLong()

        // Saving the picked time keeps it the same on later calls instead of drawing a new one
        // each time.
        prefsManager.trackWeightNotificationTime.set(nextReminderTime)

        return LocalTime.ofSecondOfDay(nextReminderTime)
    }

    override suspend fun onReminderDue(): Boolean {
        val day = prefsManager.weightInDay.get()

        // A null weigh-in day means any day of the week passes.
        return prefsManager.weightNotificationEnabled.get()
            && (day == null || day == today().dayOfWeek)
    }
}
