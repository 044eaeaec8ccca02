package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.notification.NotificationScheduler
import app.notification.permission.ReminderType

/**
 * Stand-in (the tree shows only its request, WorkManager.setOneTimeHydrationNotificationAfterEverythingUpdated at the
 * end of MainLoadingViewModel's start-up sync): schedules the hydration reminder (HydrationStrategy) through the app's
 * NotificationScheduler, as the reminders screen schedules a reminder it turns on.
 */
class HydrationNotificationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val notificationScheduler: NotificationScheduler,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        with(notificationScheduler) {
            findNotificationByType(ReminderType.HYDRATION.key)?.let { scheduleAlarm(it) }
        }
        return Result.success()
    }
}
