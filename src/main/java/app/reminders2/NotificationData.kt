/*
 * Holds one reminder's type and on/off flag with optional schedule values, which stay null when
 * unset; time and endTime are read elsewhere as seconds of the day.
 */
package app.reminders2

import app.notification.permission.ReminderType
import java.time.DayOfWeek

data class NotificationData(
        val type: ReminderType,
        val isEnabled: Boolean,
        val time: Long? = null,
        val endTime: Long? = null,
        val dayOfWeek: DayOfWeek? = null,
        val intervalInSeconds: Long? = null,
)
