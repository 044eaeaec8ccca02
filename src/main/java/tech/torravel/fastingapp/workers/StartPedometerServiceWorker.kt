/*
 * Starts the pedometer foreground service from a WorkManager job, catching any exception that
 * starting it throws and logging it under this worker's class name.
 */
package tech.torravel.fastingapp.workers

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import logging.logException
import tech.torravel.fastingapp.ui.pedometer.PedometerService

class StartPedometerServiceWorker(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val context = applicationContext
        try {
            val intent = Intent(context, PedometerService::class.java)
            // The foreground variant lets the service be started while the app is in the
            // background, as long as the service then promotes itself to the foreground.
            ContextCompat.startForegroundService(context, intent)
        } catch (e: Exception) {
            // Failures are reported with their cause, or with the exception itself when it has none
            val exception = Throwable("worker:", e.cause ?: e)
            exception.logException { StartPedometerServiceWorker::class.java.simpleName }
        }
        // Reported as success even after a caught failure, so WorkManager never retries this job.
        return Result.success()
    }
}
