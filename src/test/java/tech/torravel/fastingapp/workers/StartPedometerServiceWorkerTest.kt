/*
 * Checks that the worker built by the App's WorkManager configuration starts the pedometer
 * service. WorkerParameters are built by hand and passed to the configuration's factory. doWork
 * then runs synchronously on the test thread. Robolectric's shadow of the application records the
 * started service intent, and the test compares that intent's component with PedometerService.
 */
package tech.torravel.fastingapp.workers

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.pedometer.PedometerService

// The App's WorkManager configuration makes the worker through its factory map, as WorkManager does when it runs it.
@RunWith(RobolectricTestRunner::class)
class StartPedometerServiceWorkerTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    @Test
    fun workerStartsThePedometerService() {
        val executor = Executors.newSingleThreadExecutor()
        // The parameters carry empty input, no tags, run attempt 0 and a single-thread executor.
        // The progress and foreground updaters throw if called, so the test fails if the worker
        // reports progress or moves to the foreground.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") },
        )
        // createWorkerWithDefaultFallback constructs the class by reflection when the configured
        // factory returns null. The cast fails unless the result is a synchronous Worker.
        val worker = app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, StartPedometerServiceWorker::class.java.name, params) as Worker

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // nextStartedService takes the oldest recorded startService intent. It is null when no
        // service was started, so the test then fails here, as it does when the intent has no
        // explicit component.
        assertEquals(PedometerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        executor.shutdown()
    }
}
