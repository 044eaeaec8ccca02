/*
 * Maps the four hydration reminder preferences to and from one NotificationData of type HYDRATION.
 * createCombinedFlow pairs the latest values of all four preferences and re-emits when any of them
 * changes. read keeps only its first value. write always stores the enabled flag but stores each
 * time field only when it is non-null.
 */
package app.reminders

import app.notification.permission.ReminderType
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter
import app.reminders2.NotificationData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class ReminderTimesSyncer @Inject constructor(
    val prefsManager: CaloriesPreferences
) : FlagWriter<NotificationData> {

    override suspend fun read(): NotificationData {
        // Takes only the first combined value. combine emits once every source has emitted, and
        // first() throws if the flow ends without emitting.
        return createCombinedFlow().first()
    }

    /**
     * The start time preference becomes time, while endTime and intervalInSeconds keep their
     * names. Collecting this flow gives live updates rather than one snapshot.
     */
    fun createCombinedFlow(): Flow<NotificationData> {
        return combine(
            prefsManager.hydrationNotificationEnabled.asFlow(),
            prefsManager.startTrackHydrationNotificationTime.asFlow(),
            prefsManager.endTrackHydrationNotificationTime.asFlow(),
            prefsManager.intervalTrackHydrationNotificationTime.asFlow()
        ) { enabled, startTime, endTime, intervalSeconds ->
            NotificationData(
                type = ReminderType.HYDRATION,
                isEnabled = enabled,
                time = startTime,
                endTime = endTime,
                intervalInSeconds = intervalSeconds
            )
        }
    }

    override suspend fun write(data: NotificationData) {
        applyReminderTimes(data)
    }

    /**
     * write only delegates here, so both paths store the same fields.
     */
    suspend fun applyReminderTimes(data: NotificationData) {
        prefsManager.hydrationNotificationEnabled.setValue(data.isEnabled)
        // A null time leaves the stored start untouched rather than clearing it. For example,
        // writing isEnabled false with time null keeps the previous start.
        data.time?.let { prefsManager.startTrackHydrationNotificationTime.setValue(it.toLong()) }
        data.endTime?.let { prefsManager.endTrackHydrationNotificationTime.setValue(it.toLong()) }
        // The same rule holds for the interval: null keeps the last stored interval.
        data.intervalInSeconds?.let {
            prefsManager.intervalTrackHydrationNotificationTime.setValue(
                it.toLong()
            )
        }
    }
}
