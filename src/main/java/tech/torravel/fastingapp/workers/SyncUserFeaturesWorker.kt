/*
 * Runs the retry interactor's run method as a WorkManager job and reports success once it returns.
 * Any exception it throws escapes doWork and fails the run.
 */
package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.subscription.sync.SmRetryInteractor

class SyncUserFeaturesWorker(
    appContext: Context,
    params: WorkerParameters,
    private val syncUserFeaturesInteractor: SmRetryInteractor,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        syncUserFeaturesInteractor.run()
        return Result.success()
    }

}
