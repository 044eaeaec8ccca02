/*
 * Pushes the local reminders configuration to the remote side as a delayed one-time WorkManager
 * job, retrying on any exception until a fixed attempt limit is reached. The companion's request
 * sets both the first delay and the spacing between retries.
 */
package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import logging.logException
import app.reminders.RemindersConfigSync
import java.time.Duration

class SyncRemindersConfigToRemoteWorker(
    appContext: Context,
    params: WorkerParameters,
    private val syncLocalToRemoteRemindersConfigInteractor: RemindersConfigSync
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            syncLocalToRemoteRemindersConfigInteractor.syncRemoteConfig()
            Result.success()
        } catch (e: Exception) {
            e.logException { javaClass.simpleName }
            // runAttemptCount starts at 0, so runs 0 to 3 ask for a retry and run 4 gives up,
            // which allows at most five runs in total.
            if (runAttemptCount < 4) Result.retry() else Result.failure()
        }
    }

    companion object {

        /**
         * Under linear backoff, the first run waits 5 minutes, and retries then wait 5, 10, 15 and
         * 20 minutes.
         */
        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SyncRemindersConfigToRemoteWorker::class.java)
                .setInitialDelay(Duration.ofMinutes(5))
                .setBackoffCriteria(BackoffPolicy.LINEAR, Duration.ofMinutes(5))
                .build()

    }

}
