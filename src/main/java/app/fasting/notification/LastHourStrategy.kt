/*
 * Supplies, through ReminderAlarmScheduler overrides, the reminder shown one hour before the
 * current fast ends. getReminderTime derives the alarm time from the current fasting state, and
 * onReminderDue decides whether it is shown. getTitle, then getMessage, produce the text, and both
 * read the randomly picked variant field so they describe the same variant.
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

class LastHourStrategy(
    notificationStrategyController: ReminderController,
    private val prefsManager: CaloriesPreferences,
    private val getSelectedFastingStateInteractor: FastingStateInteractor,
    private val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
) : ReminderAlarmScheduler(notificationStrategyController) {

    override val channel = ReminderChannels.fastChannel
    override val id = 4
    override val key = ReminderType.LAST_HOUR.key

    // Picked in getTitle so that the message matches the chosen title.
    private var variant = 1

    override fun getTitle(context: Context): String {
        // Bound 3 is exclusive, so variant is 1 or 2. getMessage reads it, so getTitle must
        // run first for the title and message to match.
        variant = Random.nextInt(1, 3)
        return if (variant == 1)
            context.getString(R.string.notification_track_last_hour_first_variant_title)
        else context.getString(R.string.notification_track_last_hour_second_variant_title)
    }

    /**
     * Variant 1 puts the selected plan's fastingWindow into the message. With no selected plan it
     * falls back to the second variant's message, which variant 2 also uses.
     */
    override suspend fun getMessage(context: Context): String {
        return if (variant == 1) {
            getSelectedFastingPlanInteractor.getSelectedPlan()?.let {
                context.getString(R.string.notification_track_last_hour_first_variant_message, it.fastingWindow)
            } ?: context.getString(R.string.notification_track_last_hour_second_variant_message)
        } else context.getString(R.string.notification_track_last_hour_second_variant_message)
    }

    /**
     * Takes only the clock time of fastEndTime and steps back one hour, wrapping past midnight: an
     * end at 20:00 gives 19:00, and an end at 00:30 gives 23:30. With no current fasting state it
     * returns LocalTime.MIN.
     */
    override suspend fun getReminderTime(): LocalTime {
        return getSelectedFastingStateInteractor.getCurrentFastingState()
            ?.fastEndTime
            ?.toLocalTime()
            ?.minusHours(1)
            ?: LocalTime.MIN
    }

    /**
     * Shown only when the long-fasting preference is on and a current fasting state exists and has
     * details. The && chain never calls hasDetails on a null state.
     */
    override suspend fun onReminderDue(): Boolean {
        val fastingState = getSelectedFastingStateInteractor.getCurrentFastingState()
        return prefsManager.longFastingNotificationEnabled.getValue() && fastingState != null && fastingState.hasDetails()
    }
}
