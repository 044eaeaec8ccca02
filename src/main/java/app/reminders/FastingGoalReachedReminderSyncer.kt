/*
 * Reads and writes the goal-reached reminder flag as a FlagWriter. write stores only isEnabled of
 * the given NotificationData, while read takes the first value of the flag combined with the
 * fasting state and yields it, or null while that state has details.
 */
package app.reminders

import app.coroutines.ObserveFastingState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import app.reminders2.NotificationData
import app.ui4.hasDetails
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

class FastingGoalReachedReminderSyncer(
    val prefsManager: CaloriesPreferences,
    val getFastingStateInteractor: ObserveFastingState
) : FlagWriter<Any?> {
    override suspend fun write(value: Any?) {
        // Any value that is not NotificationData throws ClassCastException here.
        prefsManager.goalReachedNotificationEnabled.setValue((value as NotificationData).isEnabled)
    }

    override suspend fun read(): Any? =
        combine(
            prefsManager.goalReachedNotificationEnabled.asFlow(),
            getFastingStateInteractor.observeState(flowOf(Unit))
        ) { isEnabled, fastingState ->
            isEnabled.takeIf { fastingState?.hasDetails() != true }
        }.first()
}
