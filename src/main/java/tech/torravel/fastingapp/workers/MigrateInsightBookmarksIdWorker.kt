/*
 * WorkManager job that hands each run to the saved-insights sync and reports success once that
 * suspend call returns.
 */
package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.insights2.SavedInsightsSync

class MigrateInsightBookmarksIdWorker(
    appContext: Context,
    params: WorkerParameters,
    private val savedInsightsSync: SavedInsightsSync,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        savedInsightsSync.syncSavedInsights()
        // Success is reported whatever the sync did, so no retry is ever requested.
        return Result.success()
    }
}
