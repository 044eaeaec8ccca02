package tech.torravel.fastingapp.ui.main.loading_screen

import androidx.work.WorkManager

/**
 * Stand-in: MainLoadingViewModel schedules the one-time hydration notification once the start-up sync is over. The
 * tree shows only this call (no worker of the tree posts a one-time hydration notification), so nothing is enqueued.
 */
fun WorkManager.setOneTimeHydrationNotificationAfterEverythingUpdated() {
}
