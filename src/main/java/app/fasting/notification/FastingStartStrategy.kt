/*
 * Builds the fasting-start reminder for the ReminderAlarmScheduler base: when it fires, whether it
 * is shown and what text it carries. The time comes from the selected plan's eating end.
 * onReminderDue gates the notification on a preference, the treat-day check and the current
 * fasting state. getTitle draws a random variant that getMessage then reads back from the shared
 * field.
 */
package app.fasting.notification

import android.content.Context
import app.alarm.ReminderAlarmScheduler
import app.alarm.ReminderController
import app.coroutines.FastingStateInteractor
import app.coroutines.GetSelectedFastingPlanInteractor
import app.fasting.usecase.TreatDayChecker
import app.notification.channel.ChannelId
import app.notification.permission.ReminderChannels
import app.notification.permission.ReminderType
import app.prefs2.CaloriesPreferences
import app.ui4.hasDetails
import app.prefs.ext.getValue
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime
import kotlin.random.Random

class FastingStartStrategy(
    notificationStrategyController: ReminderController,
    private val prefsManager: CaloriesPreferences,
    private val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
    private val needToSkipFastingTodayInteractor: TreatDayChecker,
    private val getSelectedFastingStateInteractor: FastingStateInteractor
) : ReminderAlarmScheduler(notificationStrategyController) {

    override val channel: ChannelId = ReminderChannels.fastChannel

    override val id = 2

    override val key: String = ReminderType.FASTING_START.key

    /**
     * Shared by getTitle and getMessage. It stays 1 until getTitle runs, so a message built
     * first uses the first variant.
     */
    private var variant = 1

    override suspend fun getReminderTime(): LocalTime {
        val plan = getSelectedFastingPlanInteractor.getSelectedPlan()
        val eatingEndTime = plan?.eatingEndTime
        // No selected plan, or a plan without an eating end time, falls back to LocalTime.MIN,
        // which is 00:00.
        return eatingEndTime ?: LocalTime.MIN
    }

    override fun getTitle(context: Context): String {
        // The variant picked here is also used by getMessage
        variant = Random.nextInt(1, 3)
        // The upper bound of nextInt is exclusive, so variant is 1 or 2 with even odds, and 2
        // takes the else branch for both title and message.
        return if (variant == 1) {
            context.getString(R.string.notification_track_fasting_start_first_variant_title)
        } else {
            context.getString(R.string.notification_track_fasting_start_second_variant_title)
        }
    }

    override suspend fun getMessage(context: Context) =
        if (variant == 1) {
            context.getString(R.string.notification_track_fasting_start_first_variant_message)
        } else {
            context.getString(R.string.notification_track_fasting_start_second_variant_message)
        }

    override suspend fun onReminderDue(): Boolean {
        // The state is fetched before the preference check, so it is read even when this reminder
        // is turned off.
        val fastingState = getSelectedFastingStateInteractor.getCurrentFastingState()

        val isNotificationEnabled = prefsManager.fastingStartNotificationEnabled.getValue()
        if (!isNotificationEnabled) return false
        val isTreatDay = needToSkipFastingTodayInteractor.isTodayTreatDay()
        // A null state counts as not fasting, so only a state with details suppresses the
        // reminder.
        val isAlreadyFasting = fastingState?.hasDetails() ?: false

        // Example: enabled, no treat day and no active fast gives true, while the same with a
        // treat day or a fast in progress gives false.
        return !isTreatDay && !isAlreadyFasting
    }
}
