/*
 * Reschedules pending notifications in the scheduler's own scope when the Pelveno reminders flag
 * does not read as true.
 */
package app.reminders2

import app.notification.ReschedulePendingJob
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.profile.reminders.RemindersViewModel

suspend fun checkPelvenoPermission(viewModel: RemindersViewModel) {
    // A null read counts as not enabled, so it also starts the reschedule.
    if (viewModel.isPelvenoRemindersEnabledPropertyInteractor.read() != true) {
        val notificationScheduler = viewModel.notificationScheduler
        notificationScheduler.scope.launch { ReschedulePendingJob(notificationScheduler).run() }
    }
}
