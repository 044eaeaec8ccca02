/*
 * Persists a reminder's enabled flag and, for weight reminders only, its time of day, then
 * republishes the view model's state. A null argument leaves its matching preference untouched, so
 * callers can update either value alone.
 */
package app.reminders2

import app.notification.permission.ReminderType
import preferences.saveLong
import settings.saveBoolean
import java.time.LocalTime
import tech.torravel.fastingapp.ui.profile.reminders.RemindersViewModel

suspend fun saveReminderJob(
    isEnabled: Boolean?,
    selectedTime: LocalTime?,
    viewModel: RemindersViewModel,
    type: ReminderType
) {
    return with(viewModel) {
        // Each reminder type maps to its own boolean preference, and the exhaustive when needs a
        // new branch whenever a type is added.
        isEnabled?.let {
            when (type) {
                ReminderType.WEIGHT -> prefs.weightNotificationEnabled
                ReminderType.HYDRATION -> prefs.hydrationNotificationEnabled
                ReminderType.STEPS -> prefs.stepsNotificationEnabled
                ReminderType.FASTING_START -> prefs.fastingStartNotificationEnabled
                ReminderType.GOAL_REACHED -> prefs.goalReachedNotificationEnabled
                ReminderType.LONG_FASTING -> prefs.longFastingNotificationEnabled
                ReminderType.OVERFULFILLED_GOAL -> prefs.overfulfilledGoalNotificationEnabled
                ReminderType.ONE_HOUR_BEFORE_FAST -> prefs.oneHourBeforeFastNotificationEnabled
                ReminderType.KT8 -> prefs.kt8NotificationEnabled
            } saveBoolean isEnabled
        }
        // Only the weight reminder stores a time; every other type yields null, so the safe call
        // skips the save. The time is kept as seconds since midnight, so 07:30 becomes 27000.
        selectedTime?.let {
            when (type) {
                ReminderType.WEIGHT -> prefs.trackWeightNotificationTime
                ReminderType.HYDRATION -> null
                ReminderType.STEPS -> null
                ReminderType.FASTING_START -> null
                ReminderType.GOAL_REACHED -> null
                ReminderType.LONG_FASTING -> null
                ReminderType.OVERFULFILLED_GOAL -> null
                ReminderType.ONE_HOUR_BEFORE_FAST -> null
                ReminderType.KT8 -> null
            }?.saveLong(selectedTime.toSecondOfDay().toLong())
        }
        // Reloading after the writes lets observers see the values just saved.
        mutableState.value = loadReminderStates()
    }
}
