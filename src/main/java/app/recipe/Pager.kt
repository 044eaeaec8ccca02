package app.recipe

import app.network.api.UserApi
import app.notification.permission.ReminderType
import app.reminders2.NotificationData
import coroutine.core.CoroutineUtils
import java.time.LocalTime
import reminders.config.RemindersConfig

class Pager(
    private val apiService: UserApi,
) {

    /**
     * Returns null when the API returns null or an empty response. Otherwise every reminder is
     * mapped, even if some fields are missing.
     */
    suspend fun getRemindersConfig(): RemindersConfig? {
        // An empty response is treated like no config at all.
        return apiService.getReminders()
            ?.takeIf { !it.isEmpty() }
            ?.let {
                // A missing on-flag counts as off. Times are stored as seconds since midnight, and
                // are null when parseLocalTime gives null; 08:30 gives 30600. Fasting days that
                // fail to parse are dropped. The hydration interval wraps at one day before
                // turning into seconds: 90 minutes gives 5400, 1500 minutes wraps to 60 and gives
                // 3600. Negative minutes stay negative after rem, and LocalTime rejects them with
                // an exception. The weigh-in keeps only the first listed day, which may be null,
                // and only when the frequency is "weekly"; otherwise it is null.
                RemindersConfig(
                    fastingPlanId = it.fastingPlan,
                    fastingDaysOfWeek = it.fastingDays?.mapNotNull(CoroutineUtils::parseDayOfWeek),
                    beforeFastingData = NotificationData(
                        reminderType = ReminderType.ONE_HOUR_BEFORE_FAST,
                        enabled = it.oneHourFastReminderOn ?: false,
                        timeSecsOfDay = CoroutineUtils.parseLocalTime(it.oneHourFastReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    startFastingData = NotificationData(
                        reminderType = ReminderType.FASTING_START,
                        enabled = it.fastingStartReminderOn ?: false,
                        timeSecsOfDay = CoroutineUtils.parseLocalTime(it.fastingStartReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    goalReachedData = NotificationData(
                        reminderType = ReminderType.LAST_HOUR,
                        enabled = it.lastHourReminderOn ?: false,
                        timeSecsOfDay = CoroutineUtils.parseLocalTime(it.lastHourReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    fastingGoalReachedData = NotificationData(
                        reminderType = ReminderType.FASTING_GOAL_REACHED,
                        enabled = it.goalReachedReminderOn ?: false,
                        timeSecsOfDay = CoroutineUtils.parseLocalTime(it.goalReachedReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    fastingGoalExceededData = NotificationData(
                        reminderType = ReminderType.OVERFULFILLED_GOAL,
                        enabled = it.fastingOverdueReminderOn ?: false,
                        timeSecsOfDay = CoroutineUtils.parseLocalTime(it.fastingOverdueReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    dailyInsightsData = NotificationData(
                        reminderType = ReminderType.DAILY_INSIGHTS,
                        enabled = it.dailyInsightsReminderOn ?: false,
                        timeSecsOfDay = CoroutineUtils.parseLocalTime(it.dailyInsightsReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    hydrationData = NotificationData(
                        reminderType = ReminderType.HYDRATION,
                        enabled = it.hydrationReminderOn ?: false,
                        timeSecsOfDay = CoroutineUtils.parseLocalTime(it.hydrationReminderStartTime)?.toSecondOfDay()?.toLong(),
                        endTimeSecsOfDay = CoroutineUtils.parseLocalTime(it.hydrationReminderEndTime)?.toSecondOfDay()?.toLong(),
                        intervalSecondsOfDay = it.hydrationReminderIntervalInMinutes?.let { minutes ->
                            LocalTime.ofSecondOfDay(minutes.toInt().rem(24 * 60) * 60L)
                                .toSecondOfDay().toLong()
                        }
                    ),
                    weightInData = NotificationData(
                        reminderType = ReminderType.WEIGHT,
                        enabled = it.weightInReminderOn ?: false,
                        timeSecsOfDay = CoroutineUtils.parseLocalTime(it.weightInReminderTime)?.toSecondOfDay()?.toLong(),
                        daysOfWeek = it.weightInReminderDays?.map(CoroutineUtils::parseDayOfWeek)
                            ?.firstOrNull()
                            ?.takeIf { _ -> it.weightInReminderFrequency == "weekly" }
                    ),
                    activityStepsData = NotificationData(
                        reminderType = ReminderType.STEPS,
                        enabled = it.stepsReminderOn ?: false,
                        timeSecsOfDay = CoroutineUtils.parseLocalTime(it.stepsReminderTime)?.toSecondOfDay()?.toLong()
                    )
                )
            }
    }
}
