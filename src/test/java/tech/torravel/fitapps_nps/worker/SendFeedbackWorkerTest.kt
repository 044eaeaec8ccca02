/*
 * Runs the NPS feedback worker through App's worker factory against a local HTTP server, and
 * checks what it posts and how it reacts to a failing status. run puts the feedback, as Gson JSON,
 * into the input under mutable_feedback and uses the given number as the run attempt. It then
 * creates a CoroutineWorker through the factory and awaits doWork. The server records each request
 * as its method and body, and answers with the current status. One executor serves every run of a
 * test and is shut down with the server afterwards.
 */
package tech.torravel.fitapps_nps.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.fastingapp.App
import tech.torravel.fitapps_nps.domain.model.MutableFeedback

// The feedback worker as WorkManager runs it in the manifest's App: App's worker factory builds it, it reads the
// survey's feedback from its input, and its send posts it to the backend (backend.baseUrl: a local server). It finds
// its send through FeedbackInteractorProvider.instance, which the app's start sets (BaseApplication builds the
// provider), so it also sends in a process where no survey was shown.
@RunWith(RobolectricTestRunner::class)
class SendFeedbackWorkerTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val bodies = CopyOnWriteArrayList<String>()
    /**
     * This is the status every request receives. A test may change it before calling run, for
     * example to 500, so that each send fails.
     */
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/feedback") { exchange ->
            bodies += "${exchange.requestMethod} " + exchange.requestBody.readBytes().decodeToString()
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }
    private val executor = Executors.newSingleThreadExecutor()

    @After
    fun stop() {
        server.stop(0)
        executor.shutdown()
    }

    private fun run(attempt: Int): ListenableWorker.Result {
        // The property is set on every run, before the worker is created.
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val feedback = MutableFeedback(message = "More recipes", rating = 9, appName = "fasting", period = 2)
        // The attempt argument becomes the runAttemptCount that the worker sees. The same factory
        // serves as the parameters' WorkerFactory.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("mutable_feedback", Gson().toJson(feedback)).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), attempt, 0, executor, WorkManagerTaskExecutor(executor),
            app.workManagerConfiguration.workerFactory, ProgressUpdater { _, _, _ -> error("no progress") },
            ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        // The cast fails unless the factory returns a CoroutineWorker.
        val worker = app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, SendFeedbackWorker::class.java.name, params) as CoroutineWorker
        // doWork suspends, so runBlocking keeps the test thread waiting until the send has
        // finished.
        return runBlocking { worker.doWork() }
    }

    @Test
    fun theFeedbackIsPostedToTheBackend() {
        assertEquals(ListenableWorker.Result.success(), run(0))

        // single() fails unless exactly one request reached the server. The record is split once
        // at the first space into method and body.
        val (method, body) = bodies.single().split(" ", limit = 2)
        assertEquals("POST", method)
        // The body is a JSON array with one feedback object. rating, message and period come from
        // the MutableFeedback built in run, while type and platform are added on the way to the
        // server.
        val sent = JsonParser.parseString(body).asJsonArray.single().asJsonObject
        assertEquals(9, sent["rating"].asInt)
        assertEquals("More recipes", sent["message"].asString)
        assertEquals(2, sent["period"].asInt)
        assertEquals("nps", sent["type"].asString)
        assertEquals("android", sent["platform"].asString)
    }

    @Test
    fun aRefusedSendIsRetriedThreeTimesThenFails() {
        status = 500
        // At attempt 2 a 500 still yields retry, but at attempt 3 the same reply yields failure.
        assertEquals(ListenableWorker.Result.retry(), run(2))
        assertEquals(ListenableWorker.Result.failure(), run(3))
        // Each run sends exactly once, so the two runs leave two recorded requests.
        assertEquals(2, bodies.size)
    }
}
