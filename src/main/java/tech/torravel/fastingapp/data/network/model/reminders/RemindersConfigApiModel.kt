/*
 * Holds the reminder settings payload, which Gson reads and writes as JSON: each snake_case key
 * maps onto a nullable property, so a key that is missing stays null. The isEmpty check then tells
 * whether the payload carries any reminder switch, the fasting plan or the fasting days.
 */
package tech.torravel.fastingapp.data.network.model.reminders

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor; Gson can
 * build the object through it and leave absent keys null. Times and frequencies stay raw strings,
 * and the hydration interval is a number of minutes, with no parsing or range check in this class.
 */
data class RemindersConfigApiModel(
    @SerializedName("fasting_plan")
    val fastingPlan: String? = null,
    @SerializedName("fasting_days")
    val fastingDays: List<String>? = null,
    @SerializedName("one_hour_fast_reminder_on")
    val oneHourFastReminderOn: Boolean? = null,
    @SerializedName("one_hour_fast_reminder_time")
    val oneHourFastReminderTime: String? = null,
    @SerializedName("fasting_start_reminder_on")
    val fastingStartReminderOn: Boolean? = null,
    @SerializedName("fasting_start_reminder_time")
    val fastingStartReminderTime: String? = null,
    @SerializedName("last_hour_reminder_on")
    val lastHourReminderOn: Boolean? = null,
    @SerializedName("last_hour_reminder_time")
    val lastHourReminderTime: String? = null,
    @SerializedName("goal_reached_reminder_on")
    val goalReachedReminderOn: Boolean? = null,
    @SerializedName("goal_reached_reminder_time")
    val goalReachedReminderTime: String? = null,
    @SerializedName("fasting_overdue_reminder_on")
    val fastingOverdueReminderOn: Boolean? = null,
    @SerializedName("fasting_overdue_reminder_time")
    val fastingOverdueReminderTime: String? = null,
    @SerializedName("hydration_reminder_on")
    val hydrationReminderOn: Boolean? = null,
    @SerializedName("hydration_reminder_start_time")
    val hydrationReminderStartTime: String? = null,
    @SerializedName("hydration_reminder_end_time")
    val hydrationReminderEndTime: String? = null,
    @SerializedName("hydration_reminder_interval")
    val hydrationReminderIntervalInMinutes: Int? = null,
    @SerializedName("daily_insights_reminder_on")
    val dailyInsightsReminderOn: Boolean? = null,
    @SerializedName("daily_insights_reminder_time")
    val dailyInsightsReminderTime: String? = null,
    @SerializedName("weight_in_reminder_on")
    val weightInReminderOn: Boolean? = null,
    @SerializedName("weight_in_reminder_time")
    val weightInReminderTime: String? = null,
    @SerializedName("weight_in_reminder_frequency")
    val weightInReminderFrequency: String? = null,
    @SerializedName("weight_in_reminder_days")
    val weightInReminderDays: List<String>? = null,
    @SerializedName("steps_reminder_on")
    val stepsReminderOn: Boolean? = null,
    @SerializedName("steps_reminder_time")
    val stepsReminderTime: String? = null,
) {
    // True when no reminder switch, fasting plan or fasting days were sent
    val isEmpty: Boolean
        get() {
            // Only the nine on/off flags and the two fasting fields are checked; the times, the
            // hydration interval, and the weigh-in frequency and days are ignored. For example, a
            // payload with just hydration_reminder_interval = 30 still counts as empty. One with
            // hydration_reminder_on = false or fasting_days = [] does not, because false and an
            // empty list are non-null.
            return oneHourFastReminderOn == null &&
                    fastingStartReminderOn == null &&
                    lastHourReminderOn == null &&
                    goalReachedReminderOn == null &&
                    fastingOverdueReminderOn == null &&
                    hydrationReminderOn == null &&
                    dailyInsightsReminderOn == null &&
                    weightInReminderOn == null &&
                    stepsReminderOn == null &&
                    fastingPlan == null &&
                    fastingDays == null
        }
}
