/*
 * Supplies the hydration reminder's channel, id, key and text to BaseReminderReceiver, which
 * receives the Preferences, ReminderController and AlarmPermissionChecker given here. No reminder
 * time or due check is defined in this class; it only chooses among six title/message pairs.
 * getTitle stores a random pair number in variant, and getMessage reads the same field back.
 */
package app.fasting.notification

import android.content.Context
import app.alarm.BaseReminderReceiver
import app.alarm.ReminderController
import app.notification.channel.ChannelId
import app.notification.prefs.Preferences
import app.notification.permission.ReminderChannels
import app.notification.permission.ReminderType
import app.prefs2.CaloriesPreferences
import app.sync2.AlarmPermissionChecker
import fasteasy.dailyburn.fastingtracker.R
import kotlin.random.Random

class HydrationStrategy(
    val prefsManager: CaloriesPreferences,
    preferences: Preferences,
    controller: ReminderController,
    remindersController: AlarmPermissionChecker
) : BaseReminderReceiver(
    preferences = preferences, controller = controller, remindersController = remindersController
) {
    override val channel: ChannelId = ReminderChannels.hydrationChannel

    /**
     * Ids in this document are 2 for fasting start, 3 for goal reached and 7 here.
     */
    override val id = 7

    override val key: String = ReminderType.HYDRATION.key

    /**
     * Shared by getTitle and getMessage. It stays 1 until getTitle runs, so getTitle must come
     * first for the pair to match.
     */
    private var variant = 1

    override fun getTitle(context: Context): String {
        // The variant picked here is also used by getMessage
        variant = Random.nextInt(1, 7)
        // nextInt(1, 7) excludes 7, so variant is 1 through 6 with even odds, each mapped to its
        // own title.
        return when (variant) {
            1 -> context.getString(R.string.notification_track_hydration_first_variant_title)
            2 -> context.getString(R.string.notification_track_hydration_second_variant_title)
            3 -> context.getString(R.string.notification_track_hydration_third_variant_title)
            4 -> context.getString(R.string.notification_track_hydration_fourth_variant_title)
            5 -> context.getString(R.string.notification_track_hydration_fifth_variant_title)
            6 -> context.getString(R.string.notification_track_hydration_sixth_variant_title)
            else -> context.getString(R.string.notification_track_hydration_first_variant_title)
        }
    }

    /**
     * Because variant is one field on this instance, a second getTitle call made before this one
     * changes which message is returned, so title 3 could end up with message 5.
     */
    override suspend fun getMessage(context: Context): String = when (variant) {
        1 -> context.getString(R.string.notification_track_hydration_first_variant_message)
        2 -> context.getString(R.string.notification_track_hydration_second_variant_message)
        3 -> context.getString(R.string.notification_track_hydration_third_variant_message)
        4 -> context.getString(R.string.notification_track_hydration_fourth_variant_message)
        5 -> context.getString(R.string.notification_track_hydration_fifth_variant_message)
        6 -> context.getString(R.string.notification_track_hydration_sixth_variant_message)
        else -> context.getString(R.string.notification_track_hydration_first_variant_message)
    }
}
