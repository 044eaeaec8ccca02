/*
 * WorkManager job that passes the trigger key from its input data to the trigger story resolver,
 * then reports success.
 */
package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.triggers.TriggerStoryResolver

class SendTriggerWorker(
    appContext: Context,
    params: WorkerParameters,
    private val triggerStoryResolver: TriggerStoryResolver,
) : CoroutineWorker(appContext, params) {

    /**
     * A missing key makes the !! throw, so the run ends as a failure instead of resolving nothing.
     */
    override suspend fun doWork(): Result {
        // InsightTriggerViewModel always puts the trigger key under "arg_trigger".
        triggerStoryResolver(inputData.getString("arg_trigger")!!)
        return Result.success()
    }
}
