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

class FastingStateReminderProperty @Inject constructor(
    private val prefsManager: CaloriesPreferences,
    private val getFastingStateInteractor: ObserveFastingState
) : FlagWriter<NotificationData> {

    /**
     * Combines the long-fasting flag with the current fasting state and keeps only the first
     * value. timestampInMillis is null when there is no fasting state or no start timestamp.
     */
    override suspend fun fetch(): NotificationData? {
        return combine(
            prefsManager.longFastingNotificationEnabled.asFlow(),
            getFastingStateInteractor.observeState(flowOf(Unit))
        ) { enabled, fastingState ->
            NotificationData(
                isEnabled = enabled,
                timestampInMillis = fastingState?.fastingStartTimestampInMills?.plus(
                    FastingStateCalculator.HOURS_PASSED_BEFORE_LONG_FASTING_NOTIFICATION_TIMES_ANSWERED
                )
            )
        }.firstOrNull()
    }

    /**
     * Only the enabled flag is stored. timestampInMillis is ignored because fetch derives it from
     * the fasting state.
     */
    override suspend fun invoke(data: NotificationData) {
        prefsManager.longFastingNotificationEnabled.setValue(data.isEnabled)
    }
}
