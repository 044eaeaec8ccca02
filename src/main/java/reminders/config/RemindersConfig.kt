/*
 * Groups a fasting plan, its days and one NotificationData per reminder kind; the plan and days
 * may be null, but every reminder entry is required.
 */
package reminders.config

import app.reminders2.NotificationData

data class RemindersConfig(
    val fastingPlan: String?,
    val fastingDays: List<*>?,
    val oneHourBeforeFast: NotificationData,
    val fastingStart: NotificationData,
    val fastingGoalReached: NotificationData,
    val fastingLastHour: NotificationData,
    val fastingGoalExceeded: NotificationData,
    val dailyInsights: NotificationData,
    val hydration: NotificationData,
    val weight: NotificationData,
    val steps: NotificationData,
)
