package app.reminders

import app.coroutines.ObserveFastingState
import app.notification.permission.ReminderType
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter
import app.reminders2.NotificationData
import app.ui4.hasDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class FastingStateReminderProperty @Inject constructor(
    val prefsManager: CaloriesPreferences,
    val getFastingStateInteractor: ObserveFastingState
) : FlagWriter<NotificationData> {

    /**
     * Combines the long-fasting flag with the current fasting state and keeps only the first
     * value. time is null when there is no fast in progress or no end time.
     */
    override suspend fun read(): NotificationData {
        return combine(
            prefsManager.longFastingNotificationEnabled.asFlow(),
            getFastingStateInteractor.observeState(flowOf(Unit))
        ) { enabled, fastingState ->
            NotificationData(
                type = ReminderType.LAST_HOUR,
                isEnabled = enabled,
                time = fastingState?.fastEndTime?.takeIf { fastingState.hasDetails() }?.toLocalTime()
                    ?.minusHours(1)?.toSecondOfDay()?.toLong()
            )
        }.first()
    }

    /**
     * Only the enabled flag is stored. time is ignored because read derives it from
     * the fasting state.
     */
    override suspend fun write(data: NotificationData) {
        prefsManager.longFastingNotificationEnabled.setValue(data.isEnabled)
    }
}
