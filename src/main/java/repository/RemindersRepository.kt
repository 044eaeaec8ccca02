package repository

import app.network.api.UserApi
import app.notification.permission.ReminderType
import app.reminders2.NotificationData
import coroutine.core.RemindersConfigParsers
import java.time.LocalTime
import reminders.config.RemindersConfig

class RemindersRepository(
    val dataSource: UserApi,
) {

    /**
     * Returns null when the API returns null or an empty response. Otherwise every reminder is
     * mapped, even if some fields are missing.
     */
    suspend fun getRemindersConfig(): RemindersConfig? {
        // An empty response is treated like no config at all.
        return dataSource.getReminders()
            ?.takeIf { !it.isEmpty }
            ?.let {
                // A missing on-flag counts as off. Times are stored as seconds since midnight, and
                // are null when parseLocalTime gives null; 08:30 gives 30600. Fasting days that
                // fail to parse are dropped. The hydration interval wraps at one day before
                // turning into seconds: 90 minutes gives 5400, 1500 minutes wraps to 60 and gives
                // 3600. Negative minutes stay negative after rem, and LocalTime rejects them with
                // an exception. The weigh-in keeps only the first listed day, which may be null,
                // and only when the frequency is "weekly"; otherwise it is null.
                RemindersConfig(
                    fastingPlan = it.fastingPlan,
                    fastingDays = it.fastingDays?.mapNotNull(RemindersConfigParsers::parseDayOfWeek),
                    oneHourBeforeFast = NotificationData(
                        type = ReminderType.ONE_HOUR_BEFORE_FAST,
                        isEnabled = it.oneHourFastReminderOn ?: false,
                        time = RemindersConfigParsers.parseLocalTime(it.oneHourFastReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    fastingStart = NotificationData(
                        type = ReminderType.FASTING_START,
                        isEnabled = it.fastingStartReminderOn ?: false,
                        time = RemindersConfigParsers.parseLocalTime(it.fastingStartReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    fastingLastHour = NotificationData(
                        type = ReminderType.LAST_HOUR,
                        isEnabled = it.lastHourReminderOn ?: false,
                        time = RemindersConfigParsers.parseLocalTime(it.lastHourReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    fastingGoalReached = NotificationData(
                        type = ReminderType.FASTING_GOAL_REACHED,
                        isEnabled = it.goalReachedReminderOn ?: false,
                        time = RemindersConfigParsers.parseLocalTime(it.goalReachedReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    fastingGoalExceeded = NotificationData(
                        type = ReminderType.OVERFULFILLED_GOAL,
                        isEnabled = it.fastingOverdueReminderOn ?: false,
                        time = RemindersConfigParsers.parseLocalTime(it.fastingOverdueReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    dailyInsights = NotificationData(
                        type = ReminderType.DAILY_INSIGHTS,
                        isEnabled = it.dailyInsightsReminderOn ?: false,
                        time = RemindersConfigParsers.parseLocalTime(it.dailyInsightsReminderTime)?.toSecondOfDay()?.toLong()
                    ),
                    hydration = NotificationData(
                        type = ReminderType.HYDRATION,
                        isEnabled = it.hydrationReminderOn ?: false,
                        time = RemindersConfigParsers.parseLocalTime(it.hydrationReminderStartTime)?.toSecondOfDay()?.toLong(),
                        endTime = RemindersConfigParsers.parseLocalTime(it.hydrationReminderEndTime)?.toSecondOfDay()?.toLong(),
                        intervalInSeconds = it.hydrationReminderIntervalInMinutes?.let { minutes ->
                            LocalTime.ofSecondOfDay(minutes.toInt().rem(24 * 60) * 60L)
                                .toSecondOfDay().toLong()
                        }
                    ),
                    weight = NotificationData(
                        type = ReminderType.WEIGHT,
                        isEnabled = it.weightInReminderOn ?: false,
                        time = RemindersConfigParsers.parseLocalTime(it.weightInReminderTime)?.toSecondOfDay()?.toLong(),
                        dayOfWeek = it.weightInReminderDays?.map(RemindersConfigParsers::parseDayOfWeek)
                            ?.firstOrNull()
                            ?.takeIf { _ -> it.weightInReminderFrequency == "weekly" }
                    ),
                    steps = NotificationData(
                        type = ReminderType.STEPS,
                        isEnabled = it.stepsReminderOn ?: false,
                        time = RemindersConfigParsers.parseLocalTime(it.stepsReminderTime)?.toSecondOfDay()?.toLong()
                    )
                )
            }
    }
}
