/*
 * Runs the remote config sync as a WorkManager job. Any exception from the sync escapes doWork,
 * and WorkManager records the run as failed rather than retrying it.
 */
package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.user2.SyncRemoteConfigInteractor

class SyncRemoteConfigsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val syncRemoteConfigInteractor: SyncRemoteConfigInteractor,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // The success result is reached only if the sync returns without throwing.
        syncRemoteConfigInteractor.syncRemoteConfig()
        return Result.success()
    }
}
