/*
 * Applies a RemindersConfig to the local reminder settings. syncReminders writes each reminder's
 * enabled flag into the preferences reached through the matching interactor. It hands the
 * daily-insights and hydration entries to their own interactors. The writes are sequential suspend
 * calls, so a failure part way leaves the earlier flags written and the later ones unchanged.
 */
package app.reminders

import reminders.config.RemindersConfig
import app.prefs.ext.setValue

class FastingRemindersSync(
    val dailyInsightsReminderPropertyInteractor: ReminderTimeSync,
    val fastingGoalExceededReminderPropertyInteractor: FastingStatusStore,
    val fastingGoalReachedReminderPropertyInteractor: FastingGoalReachedReminderSyncer,
    val hydrationReminderPropertyInteractor: ReminderTimesSyncer,
    val lastHourFastingReminderPropertyInteractor: FastingStateReminderProperty,
    val oneHourBeforeFastingReminderPropertyInteractor: FastingStateReminderSchedule,
    val startFastingReminderPropertyInteractor: FastingFlagStore,
    val stepsReminderPropertyInteractor: BedtimeReminderResolver
) {
    suspend fun syncReminders(remindersConfig: RemindersConfig) {
        oneHourBeforeFastingReminderPropertyInteractor.prefsManager.oneHourBeforeFastNotificationEnabled.setValue(
            remindersConfig.oneHourBeforeFast.isEnabled
        )

        startFastingReminderPropertyInteractor.prefsManager.fastingStartNotificationEnabled.setValue(
            remindersConfig.fastingStart.isEnabled
        )

        fastingGoalReachedReminderPropertyInteractor.prefsManager.goalReachedNotificationEnabled.setValue(
            remindersConfig.fastingGoalReached.isEnabled
        )

        lastHourFastingReminderPropertyInteractor.prefsManager.longFastingNotificationEnabled.setValue(
            remindersConfig.fastingLastHour.isEnabled
        )

        fastingGoalExceededReminderPropertyInteractor.prefsManager.overfulfilledGoalNotificationEnabled.setValue(
            remindersConfig.fastingGoalExceeded.isEnabled
        )

        // Unlike the flag writes above, these two receive the whole config entry, so what they
        // change is decided inside applyReminderSettings and applyReminderTimes.
        dailyInsightsReminderPropertyInteractor.applyReminderSettings(remindersConfig.dailyInsights)

        hydrationReminderPropertyInteractor.applyReminderTimes(remindersConfig.hydration)

        stepsReminderPropertyInteractor.prefsManager.stepsNotificationEnabled.setValue(
            remindersConfig.steps.isEnabled
        )
    }
}
