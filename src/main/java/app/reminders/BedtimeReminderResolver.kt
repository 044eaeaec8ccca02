/*
 * Reads and writes the steps reminder as NotificationData through the FlagWriter interface, backed
 * by the stepsNotificationEnabled and stepsNotificationTime preferences. A read takes the current
 * enabled value, attaches a time from resolveBedtime, and returns after the first emission.
 */
package app.reminders

import flags.FlagWriter
import app.notification.permission.ReminderType
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import app.reminders2.NotificationData
import app.util2.UiHelpers.Companion.awaitResult
import java.time.LocalTime
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class BedtimeReminderResolver(
    val prefsManager: CaloriesPreferences,
    ): FlagWriter<NotificationData> {
    override suspend fun write(data: NotificationData) {
        prefsManager.stepsNotificationEnabled.setValue(data.isEnabled)
    }

    override suspend fun read() : NotificationData {
        return prefsManager.stepsNotificationEnabled.asFlow().map {
            NotificationData(
                type = ReminderType.STEPS,
                isEnabled = it,
                time = resolveBedtime()
            )
        }.first()
    }

     /**
      * Returns the saved second of the day, or picks a random one and writes it back. The first
      * read therefore fixes the time, and later reads return the same value.
      */
     private suspend fun resolveBedtime(): Long {
        val saved: Long? = prefsManager.stepsNotificationTime.awaitResult()
        val computed = saved ?: run {
            // Random second of the day between 21:05 and 22:25
            val rangeStart = LocalTime.of(21, 5)
            val rangeEnd = LocalTime.of(22, 25)
            // The bounds are 75900..80700 seconds and inclusive, so exactly 22:25:00 can be drawn.
            val rangeSec = (rangeStart.toSecondOfDay()..rangeEnd.toSecondOfDay())
            Random.nextInt(rangeSec).toLong()
        }

        prefsManager.stepsNotificationTime.setValue(computed)
        return computed
    }
}
