/*
 * Debug section titled "Notifications" that lists each scheduled notification strategy with its
 * next trigger time and offers a Generate Push button. content builds one bold-titled text line
 * per strategy from the view model's list, and getNextTrigger turns an action's trigger millis
 * into a local date-time.
 */
package app.debugmenu3

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import menu.DebugMenuBuilder as DebugBuilder
import section.BaseSection
import app.notification.strategy.BaseAction
import app.notifications.NotificationSettingsItem
import app.alarm.ReminderAlarmScheduler
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import notification.scheduling.NotificationStrategy
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

class LegalPopupItem(private val actions: DebugMenuViewModel) : BaseSection(
    "notifications", "Notifications") {
    override suspend fun content(b: DebugBuilder, context: Context) {

        val scheduledNotifications = actions.debugNotificationsStrategyList.strategyList
        // The first strategy's trigger time is requested, but the result is not used
        (scheduledNotifications.firstOrNull() as? NotificationStrategy)?.computeNextTrigger()

        // Every strategy must be a BaseAction or the cast throws; when getNextTrigger returns
        // null, the line ends in the text "null".
        val scheduledTexts = actions.debugNotificationsStrategyList.strategyList.map { it as BaseAction }.map {
            SpannableStringBuilder()
                .append(it.getTitle(context), StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append(" at ")
                .append(getNextTrigger(it).toString())
        }

        val settingsItem = NotificationSettingsItem(scheduledTexts)
        b.add(settingsItem)

        b.addButton("Generate Push") {
            // Receives the same strategy list and settings item that are shown above.
            actions.generatePush(scheduledNotifications, settingsItem)
        }
    }

    suspend fun getNextTrigger(action: BaseAction): LocalDateTime? {
        val triggerMillis = when (action) {
            is NotificationStrategy -> action.computeNextTrigger()
            is ReminderAlarmScheduler -> action.getNextTriggerMillis()
            else -> return null
        }
        // Millis are read in the device's default zone; 0 in a UTC zone gives midnight at the
        // start of the epoch.
        return Instant.ofEpochMilli(triggerMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()
    }
}
