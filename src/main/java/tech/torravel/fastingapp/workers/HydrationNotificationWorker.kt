package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.notification.NotificationScheduler
import app.notification.permission.ReminderType
import app.reminders.PelvenoRemindersEnabledProperty

/**
 * Stand-in (the tree shows only its request, WorkManager.setOneTimeHydrationNotificationAfterEverythingUpdated at the
 * end of MainLoadingViewModel's start-up sync): schedules the hydration reminder (HydrationStrategy) through the app's
 * NotificationScheduler, as the reminders screen schedules a reminder it turns on; not while Pelveno sends the reminders
 * (its switch on, as RemindersStatusReceiver reads it: MainStartupCoroutine cancels the local ones then).
 */
class HydrationNotificationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val notificationScheduler: NotificationScheduler,
    private val pelvenoReminders: PelvenoRemindersEnabledProperty,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        if (pelvenoReminders.read() == true) return Result.success()
        with(notificationScheduler) {
            findNotificationByType(ReminderType.HYDRATION.key)?.let { scheduleAlarm(it) }
        }
        return Result.success()
    }
}
