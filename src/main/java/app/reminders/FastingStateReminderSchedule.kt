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

class FastingStateReminderSchedule @Inject constructor(
    val prefsManager: CaloriesPreferences,
    val getFastingStateInteractor: ObserveFastingState
): FlagWriter<NotificationData> {

    /**
     * Only the enabled flag is stored. time is ignored because read derives it from
     * the fasting state.
     */
    override suspend fun write(data: NotificationData) {
        prefsManager.oneHourBeforeFastNotificationEnabled.setValue(data.isEnabled)
    }

    /**
     * Pairs the one-hour-before flag with the first fasting state. The time is the end of the
     * eating window minus one hour, or null while a fast is in progress.
     */
    override suspend fun read(): NotificationData {
        return combine(
            flow = prefsManager.oneHourBeforeFastNotificationEnabled.asFlow(),
            flow2 = getFastingStateInteractor.observeState(flowOf(Unit))
        ){ enabled, fastingState ->
            NotificationData(
                type = ReminderType.ONE_HOUR_BEFORE_FAST,
                isEnabled = enabled,
                time = fastingState?.plan?.eatingEndTime?.takeIf { !fastingState.hasDetails() }
                    ?.minusHours(1)?.toSecondOfDay()?.toLong()
            )
        }.first()
    }
}
