/*
 * Supplies, through ReminderAlarmScheduler overrides, the reminder for a fast that has run well
 * past its plan. The alarm time is the current fast's end clock time shifted forward by the plan's
 * fastingWindow in hours. onReminderDue shows the reminder only once the fast lasts at least twice
 * that window. Both need a selected plan and a current fasting state, and getTitle sets the
 * variant that getMessage reads.
 */
package app.fasting.notification

import android.content.Context
import app.alarm.ReminderAlarmScheduler
import app.alarm.ReminderController
import app.coroutines.FastingStateInteractor
import app.coroutines.GetSelectedFastingPlanInteractor
import app.notification.permission.ReminderChannels
import app.notification.permission.ReminderType
import app.prefs.ext.getValue
import app.prefs2.CaloriesPreferences
import app.ui4.hasDetails
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime
import kotlin.random.Random

class OverfulfilledGoalStrategy(
    notificationStrategyController: ReminderController,
    private val prefsManager: CaloriesPreferences,
    private val getSelectedFastingStateInteractor: FastingStateInteractor,
    private val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
) : ReminderAlarmScheduler(notificationStrategyController) {

    override val channel = ReminderChannels.fastChannel
    override val id = 5
    override val key = ReminderType.OVERFULFILLED_GOAL.key

    // Picked in getTitle so that the message matches the chosen title.
    private var variant = 1

    override fun getTitle(context: Context): String {
        variant = Random.nextInt(1, 3)
        return if (variant == 1) {
            context.getString(R.string.notification_track_overfulfilled_goal_first_variant_title)
        } else context.getString(R.string.notification_track_overfulfilled_goal_second_variant_title)
    }

    override suspend fun getMessage(context: Context): String {
        return if (variant == 1) {
            context.getString(R.string.notification_track_overfulfilled_goal_first_variant_message)
        } else context.getString(R.string.notification_track_overfulfilled_goal_second_variant_message)
    }

    /**
     * Reads the plan first, then adds fastingWindow hours to the clock time of fastEndTime,
     * wrapping at midnight: an end at 08:00 with a 16-hour window gives 00:00. A missing plan or
     * state gives LocalTime.MIN.
     */
    override suspend fun getReminderTime(): LocalTime {
        val fastingPlan = getSelectedFastingPlanInteractor.getSelectedPlan() ?: return LocalTime.MIN
        val fastEndTime = getSelectedFastingStateInteractor.getCurrentFastingState()?.fastEndTime
        return fastEndTime?.toLocalTime()?.plusHours(fastingPlan.fastingWindow.toLong()) ?: LocalTime.MIN
    }

    override suspend fun onReminderDue(): Boolean {
        val fastingPlan = getSelectedFastingPlanInteractor.getSelectedPlan()
        val fastingState = getSelectedFastingStateInteractor.getCurrentFastingState()
        // toHours truncates, so 31 h 59 min counts as 31. A missing state counts as 0, but it
        // fails the hasDetails check below anyway.
        val fastDurationHours = fastingState?.fastDuration?.toHours() ?: 0L

        val prefsEnabled = prefsManager.overfulfilledGoalNotificationEnabled.getValue()

        // With a 16-hour window the fast must reach 32 whole hours. The == true comparison treats
        // a null state as false.
        return prefsEnabled &&
                fastingState?.hasDetails() == true &&
                fastingPlan != null &&
                fastDurationHours >= fastingPlan.fastingWindow * 2
    }
}
