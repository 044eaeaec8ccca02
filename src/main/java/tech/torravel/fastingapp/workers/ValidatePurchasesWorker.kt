/*
 * Runs the purchase conflict sync as a WorkManager job, asking for a retry when it throws
 * ResultException. Other exceptions escape doWork and fail the run.
 */
package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.subscription.sync.PurchaseConflictSyncInteractor
import app.subscription.sync.ResultException
import kotlinx.coroutines.delay

class ValidatePurchasesWorker(
    appContext: Context,
    params: WorkerParameters,
    private val validatePurchasesInteractor: PurchaseConflictSyncInteractor,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            validatePurchasesInteractor.execute()
            return Result.success()
        } catch (e: ResultException) {
            // Waits 20 seconds inside the running job before WorkManager applies its own backoff
            // delay to the retry.
            delay(20000)
            return Result.retry()
        }
    }

}
