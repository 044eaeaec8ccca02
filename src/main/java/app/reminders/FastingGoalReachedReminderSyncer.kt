package app.reminders

import app.coroutines.ObserveFastingState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import app.reminders2.NotificationData
import preferences.saveValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

class FastingGoalReachedReminderSyncer(
    val prefsManager: CaloriesPreferences,
    val getFastingStateInteractor: ObserveFastingState
) : FlagWriter {
    /**
     * Only isEnabled is stored; time and day in the data are ignored.
     */
    override suspend fun emit(value: NotificationData) {
        prefsManager.goalReachedNotificationEnabled.saveValue(value.isEnabled)
    }

    /**
     * Reads one snapshot only: the saved flag while no fast is running, null while a fast is in
     * progress.
     */
    override suspend fun observe() =
        combine(
            prefsManager.goalReachedNotificationEnabled.asFlow(),
            getFastingStateInteractor.observeState(flowOf(Unit))
        ) { isEnabled, fastingState ->
            isEnabled.takeIf { !fastingState.fastingInProgress }
        }.first()
}
