/*
 * Builds the goal-reached reminder for the ReminderAlarmScheduler base. It is timed at the current
 * fast's end time and shown only while the user is fasting with the notification enabled. The text
 * variant is drawn once, when the object is created, so title and message agree for this instance
 * whatever order they are called in and stay unchanged for its lifetime. The first message variant
 * embeds a goal time that formatGoalTime builds from the fasting state and the selected plan.
 */
package app.fasting.notification

import android.content.Context
import android.text.format.DateFormat
import app.alarm.ReminderAlarmScheduler
import app.alarm.ReminderController
import app.coroutines.FastingStateInteractor
import app.coroutines.GetSelectedFastingPlanInteractor
import app.notification.channel.ChannelId
import app.notification.permission.ReminderChannels
import app.notification.permission.ReminderType
import app.prefs2.CaloriesPreferences
import app.ui4.hasDetails
import app.pedometer.util.TIME_12H_AMPM_FORMATTER
import app.pedometer.util.TIME_24H_FORMATTER
import app.prefs.ext.getValue
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime

class GoalReachedStrategy(
    notificationStrategyController: ReminderController,
    private val prefsManager: CaloriesPreferences,
    private val getSelectedFastingStateInteractor: FastingStateInteractor,
    private val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor
) : ReminderAlarmScheduler(notificationStrategyController) {

    override val channel: ChannelId = ReminderChannels.fastChannel

    override val id = 3

    override val key: String = ReminderType.FASTING_GOAL_REACHED.key

    /**
     * (1..3).random() includes both ends, so this is 1, 2 or 3, and it is never redrawn.
     */
    private val variant = (1..3).random()

    override suspend fun getReminderTime(): LocalTime {
        // Only the time of day of fastEndTime is kept, and without a current state or end time the
        // reminder time is LocalTime.MIN, 00:00.
        return getSelectedFastingStateInteractor.getCurrentFastingState()
            ?.fastEndTime
            ?.toLocalTime()
            ?: LocalTime.MIN
    }

    override fun getTitle(context: Context): String = when (variant) {
        1 -> context.getString(R.string.notification_track_goal_reached_first_variant_title)

        2 -> context.getString(R.string.notification_track_goal_reached_second_variant_title)

        else -> context.getString(R.string.notification_track_goal_reached_third_variant_title)
    }


    override suspend fun getMessage(context: Context): String = when (variant) {
        1 -> {
            val formattedString = formatGoalTime(context)
            // When no goal time can be built, variant 1 keeps its first title but sends the second
            // variant's message.
            if (formattedString == null) {
                context.getString(R.string.notification_track_goal_reached_second_variant_message)
            } else {
                context.getString(
                    R.string.notification_track_goal_reached_first_variant_message,
                    formattedString
                )
            }
        }

        2 -> context.getString(R.string.notification_track_goal_reached_second_variant_message)

        else -> context.getString(R.string.notification_track_goal_reached_third_variant_message)
    }


    override suspend fun onReminderDue(): Boolean {
        val currentFastingState = getSelectedFastingStateInteractor.getCurrentFastingState()

        val isNotificationEnabled = prefsManager.goalReachedNotificationEnabled.getValue()
        val isUserFasting = currentFastingState?.hasDetails() ?: false

        // Both must hold, and with no current fasting state isUserFasting is false.
        return isNotificationEnabled && isUserFasting
    }

    suspend fun formatGoalTime(context: Context): String? {
        val endDate = getSelectedFastingStateInteractor.getCurrentFastingState()?.fastEndTime?.toLocalTime() ?: return null

        val plan = getSelectedFastingPlanInteractor.getSelectedPlan() ?: return null
        // LocalTime arithmetic wraps at midnight, so an end time of 20:00 with an eatingWindow of
        // 8 gives 04:00.
        val goalEndTime = endDate.plusHours(plan.eatingWindow.toLong())

        // The formatter follows the device's 12/24-hour setting, read through context.
        val is24Hours = DateFormat.is24HourFormat(context)
        val formatter = if (is24Hours) {
            TIME_24H_FORMATTER
        } else {
            TIME_12H_AMPM_FORMATTER
        }

        return goalEndTime.format(formatter)
    }
}
