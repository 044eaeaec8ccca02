/*
 * Exposes as a state flow whether exact alarms can be scheduled. The value is read once, when the
 * checker is built.
 */
package app.sync2

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow

class AlarmPermissionChecker(val context: Context) {
    /**
     * Whether exact alarms can be scheduled; always true before Android 12.
     */
    val canScheduleExact =
        if (Build.VERSION.SDK_INT < 31) {
            MutableStateFlow(true)
        } else {
            // A missing service, or one that is not an AlarmManager, reads as false.
            MutableStateFlow(
                context.getSystemService(Context.ALARM_SERVICE)
                    ?.let { it as? AlarmManager }
                    ?.canScheduleExactAlarms() == true,
                )
        }
}
