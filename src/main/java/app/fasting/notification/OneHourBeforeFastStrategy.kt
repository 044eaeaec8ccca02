/*
 * Supplies, through ReminderAlarmScheduler overrides, the reminder sent one hour before the
 * selected plan's eatingEndTime. The alarm time comes from the selected plan, and onReminderDue
 * checks the user preference and the treat-day status. getTitle must run before getMessage, since
 * both read the shared variant field to keep the title and message matched.
 */
package app.fasting.notification

import android.content.Context
import app.alarm.ReminderAlarmScheduler
import app.alarm.ReminderController
import app.coroutines.GetSelectedFastingPlanInteractor
import app.notification.permission.ReminderChannels
import app.notification.permission.ReminderType
import app.prefs.ext.getValue
import app.prefs2.CaloriesPreferences
import app.fasting.usecase.TreatDayChecker
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime
import kotlin.random.Random

class OneHourBeforeFastStrategy(
    notificationStrategyController: ReminderController,
    private val prefsManager: CaloriesPreferences,
    private val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
    private val needToSkipFastingTodayInteractor: TreatDayChecker,
) : ReminderAlarmScheduler(notificationStrategyController) {

    override val channel = ReminderChannels.fastChannel
    override val id = 1
    override val key = ReminderType.ONE_HOUR_BEFORE_FAST.key

    // Picked in getTitle so that the message matches the chosen title.
    private var variant = 1

    override fun getTitle(context: Context): String {
        // Yields 1 or 2 because the upper bound is exclusive. getMessage relies on the value set
        // here, so call order matters.
        variant = Random.nextInt(1, 3)
        return if (variant == 1) {
            context.getString(R.string.notification_track_one_hour_before_fast_first_variant_title)
        } else {
            context.getString(R.string.notification_track_one_hour_before_fast_second_variant_title)
        }
    }

    /**
     * For variant 1 the plan's fastingWindow is formatted into the text. Without a selected plan,
     * and always for variant 2, the second variant's message is used.
     */
    override suspend fun getMessage(context: Context): String {
        return if (variant == 1) {
            getSelectedFastingPlanInteractor.getSelectedPlan()?.let {
                context.getString(R.string.notification_track_one_hour_before_fast_first_variant_message, it.fastingWindow)
            } ?: context.getString(R.string.notification_track_one_hour_before_fast_second_variant_message)
        } else {
            context.getString(R.string.notification_track_one_hour_before_fast_second_variant_message)
        }
    }

    /**
     * Subtracts one hour from the plan's eatingEndTime, wrapping at midnight: 21:00 becomes 20:00,
     * and 00:15 becomes 23:15. No selected plan yields LocalTime.MIN.
     */
    override suspend fun getReminderTime(): LocalTime {
        return getSelectedFastingPlanInteractor.getSelectedPlan()?.eatingEndTime?.minusHours(1) ?: LocalTime.MIN
    }

    /**
     * Returns false early when the preference is off, so the treat-day check runs only when the
     * preference is on. A treat day also suppresses the reminder.
     */
    override suspend fun onReminderDue(): Boolean {
        val prefs = prefsManager.oneHourBeforeFastNotificationEnabled.getValue()
        if (!prefs) return false
        val isTodayTreatDay = needToSkipFastingTodayInteractor.isTodayTreatDay()
        return !isTodayTreatDay
    }
}
