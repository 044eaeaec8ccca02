package app.reminders

import reminders.config.RemindersConfig
import preferences.saveValue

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
    /**
     * Writes each reminder's setting from the config in turn. If a write throws, the later ones
     * are skipped and the earlier ones stay saved.
     */
    suspend fun syncReminders(remindersConfig: RemindersConfig) {
        oneHourBeforeFastingReminderPropertyInteractor.prefsManager.oneHourBeforeFastNotificationEnabled.saveValue(
            remindersConfig.oneHourBeforeFast.isEnabled
        )

        startFastingReminderPropertyInteractor.prefsManager.fastingStartNotificationEnabled.saveValue(
            remindersConfig.fastingStart.isEnabled
        )

        fastingGoalReachedReminderPropertyInteractor.prefsManager.goalReachedNotificationEnabled.saveValue(
            remindersConfig.fastingGoalReached.isEnabled
        )

        lastHourFastingReminderPropertyInteractor.prefsManager.longFastingNotificationEnabled.saveValue(
            remindersConfig.fastingLastHour.isEnabled
        )

        fastingGoalExceededReminderPropertyInteractor.prefsManager.overfulfilledGoalNotificationEnabled.saveValue(
            remindersConfig.fastingGoalExceeded.isEnabled
        )

        // Daily insights and hydration get the whole config entry, not only its enabled flag.
        dailyInsightsReminderPropertyInteractor.applyReminderSettings(remindersConfig.dailyInsights)

        hydrationReminderPropertyInteractor.applyReminderTimes(remindersConfig.hydration)

        stepsReminderPropertyInteractor.prefsManager.stepsNotificationEnabled.saveValue(
            remindersConfig.steps.isEnabled
        )
    }
}
