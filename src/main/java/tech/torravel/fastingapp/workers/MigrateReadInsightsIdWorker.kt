/*
 * WorkManager job that hands each run to the read-insights sync and reports success once that
 * suspend call returns.
 */
package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.insights2.ReadInsightsSync

class MigrateReadInsightsIdWorker(
    appContext: Context,
    params: WorkerParameters,
    private val readInsightsSync: ReadInsightsSync,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        readInsightsSync.syncReadInsights()
        // Success is reported whatever the sync did, so no retry is ever requested.
        return Result.success()
    }
}
