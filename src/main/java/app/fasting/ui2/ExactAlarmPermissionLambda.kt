/*
 * Checks whether exact alarms may be scheduled and emits the answer on the reminders controller's
 * canScheduleExact flow.
 */
package app.fasting.ui2

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import tech.torravel.fastingapp.ui.main.MainViewModel

internal class ExactAlarmPermissionLambda(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        val controller = viewModel.remindersController
        val manager = controller.context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // canScheduleExactAlarms exists only from API 31, so older devices report true; on newer
        // ones a missing AlarmManager counts as false.
        val canUseExact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            manager?.canScheduleExactAlarms() ?: false
        } else {
            true
        }
        controller.canScheduleExact.emit(canUseExact)
    }
}
