package app.reminders

import flags.FlagWriter
import app.prefs2.CaloriesPreferences
import app.reminders2.NotificationData
import java.time.LocalTime
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class BedtimeReminderResolver(
    private val prefsManager: CaloriesPreferences,
    ): FlagWriter<NotificationData> {
    override suspend fun write(data: NotificationData) {
        prefsManager.bedtimeReminderEnabled.setValue(data.isEnabled)
    }

    override suspend fun read() : NotificationData {
        // The bedtime is resolved and saved even when the reminder is disabled.
        return prefsManager.bedtimeReminderEnabled.asFlow().map {
            NotificationData(
                isEnabled = it,
                time = resolveBedtime().toInt()
            )
        }.first()
    }

     private suspend fun resolveBedtime(): Long {
        val saved = prefsManager.bedtimeReminderTime.awaitResult()
        // Without a saved time, a random one is picked and saved, so later reads return the same
        // value.
        val computed = saved ?: run {
            // Random second of the day between 21:05 and 22:25
            val rangeStart = LocalTime.of(21, 5)
            val rangeEnd = LocalTime.of(22, 25)
            // The inclusive range runs from 75900 s (21:05) to 80700 s (22:25).
            val rangeSec = (rangeStart.toSecondOfDay()..rangeEnd.toSecondOfDay())
            Random.nextInt(rangeSec).toLong()
        }

        // Runs on every read, writing back an already saved value unchanged.
        prefsManager.bedtimeReminderTime.setValue(computed)
        return computed
    }
}
