/*
 * Exposes the overfulfilled-goal reminder as NotificationData for FlagWriter, backed by the
 * overfulfilledGoalNotificationEnabled preference. A write stores only the flag. A read yields
 * true only when that flag is true and the observed fasting state is non-null with details. The
 * read waits for both combined flows to emit, then returns the first pair's result.
 */
package app.reminders

import app.coroutines.ObserveFastingState
import flags.FlagWriter
import app.notification.permission.ReminderType
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import app.reminders2.NotificationData
import app.ui4.hasDetails
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class FastingStatusStore(
    val prefsManager: CaloriesPreferences,
    val fastingStateInteractor: ObserveFastingState,
): FlagWriter<NotificationData> {
    override suspend fun write(data: NotificationData) {
        prefsManager.overfulfilledGoalNotificationEnabled.setValue(data.isEnabled)
    }

    override suspend fun read() : NotificationData {
        val fastingFoodReminderFlow = prefsManager.overfulfilledGoalNotificationEnabled.asFlow()
        val fastingStateFlow = fastingStateInteractor.observeState(flowOf(Unit))
        val result = combine(
            flow = fastingFoodReminderFlow,
            flow2 = fastingStateFlow,
            transform = { isEnabled, fastingState ->
                NotificationData(ReminderType.OVERFULFILLED_GOAL, fastingState?.hasDetails() == true && isEnabled)
            }
        )
        return result.first()
    }
}
