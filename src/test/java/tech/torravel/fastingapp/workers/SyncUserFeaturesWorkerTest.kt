/*
 * Runs the user-features sync worker once against a local JSON server that grants no features, and
 * expects success. The test first points the subscriptions.baseUrl system property at the server's
 * port. signedOutSubscriptionsClient then builds a client, and an SmRetryInteractor over that
 * client is passed straight to the worker. The parameters report run attempt 0, and doWork is
 * awaited inside runBlocking.
 */
package tech.torravel.fastingapp.workers

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.subscription.sync.SmRetryInteractor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import app.flow.jsonServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executors
import app.flow.signedOutSubscriptionsClient

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncUserFeaturesWorkerTest {

    // The subscriptions backend on this machine grants this user no features.
    private val server = jsonServer("/subscriptions/v1/user/features" to """{"features":[]}""")

    /**
     * stop(0) shuts the server down at once after the test.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun theUsersFeaturesAreFetchedOnTheFirstTry() = runBlocking<Unit> {
        // The port is only known once the server exists, and the property is set before the client
        // is created on the lines that follow.
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val context: Context = ApplicationProvider.getApplicationContext()
        val client = signedOutSubscriptionsClient(context)
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") },
        )

        // Run attempt 0 in the parameters makes this the first try that the test name refers to.
        assertEquals(ListenableWorker.Result.success(), SyncUserFeaturesWorker(context, params, SmRetryInteractor(client)).doWork())
    }
}
