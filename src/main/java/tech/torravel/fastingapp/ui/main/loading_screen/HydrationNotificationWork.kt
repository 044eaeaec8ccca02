package tech.torravel.fastingapp.ui.main.loading_screen

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import tech.torravel.fastingapp.workers.HydrationNotificationWorker

/**
 * MainLoadingViewModel's last sync step: once the start-up sync is over (the user, the hydration history and the remote
 * config are up to date), a one-time request schedules the hydration reminder (HydrationNotificationWorker).
 */
fun WorkManager.setOneTimeHydrationNotificationAfterEverythingUpdated() {
    enqueue(OneTimeWorkRequest.from(HydrationNotificationWorker::class.java))
}
