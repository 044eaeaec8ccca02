package app.reminders

import app.coroutines.ObserveFastingState
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter
import app.reminders2.NotificationData
import fasting2.FastingStateCalculator
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

class FastingStateReminderSchedule @Inject constructor(
    private val prefsManager: CaloriesPreferences,
    private val getFastingStateInteractor: ObserveFastingState
): FlagWriter<NotificationData> {

    /**
     * Only the enabled flag is stored. timestampInMillis is ignored because fetch derives it from
     * the fasting state.
     */
    override suspend fun invoke(data: NotificationData) {
        prefsManager.oneHourBeforeFastNotificationEnabled.setValue(data.isEnabled)
    }

    /**
     * Pairs the one-hour-before flag with the first fasting state. The timestamp is the fasting
     * start plus the FastingStateCalculator offset, or null when there is no start time.
     */
    override suspend fun fetch(): NotificationData? {
        return combine(
            flow = prefsManager.oneHourBeforeFastNotificationEnabled.asFlow(),
            flow2 = getFastingStateInteractor.observeState(flowOf(Unit))
        ){ enabled, fastingState ->
            NotificationData(
                isEnabled = enabled,
                timestampInMillis = fastingState?.fastingStartTimestampInMills?.plus(
                    FastingStateCalculator.HOURS_BEFORE_FASTING_STARTS_NOTIFICATION_TIMES_ANSWERED
                )
            )
        }.firstOrNull()
    }
}
