/*
 * Runs AppUpdateInterceptor inside a bare OkHttp client against a local server whose one handler
 * answers any path /N with status N and no body. The test routes NetworkErrorReporter's global
 * logger into a list. It checks that a 426 moves the tracker's queue from NONE to REQUIRED without
 * a report, and that a 500 yields exactly one report carrying the channel, code, method and full
 * URL.
 */
package app.network2

import app.fasting.model.NetworkChannel
import app.meal3.AppUpdateType
import app.tracking.EventTracker
import com.sun.net.httpserver.HttpServer
import network.errors.NetworkErrorReporter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress

/**
 * The app's response interceptors against a local server on 127.0.0.1: 426 asks for a forced
 * update, other failures go to the network error reporter.
 */
class AppUpdateInterceptorTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val code = exchange.requestURI.path.removePrefix("/").toInt()
            // A length of -1 sends no body; closing the exchange ends the reply.
            exchange.sendResponseHeaders(code, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        // errorLogger is global, so leaving the test's lambda installed would keep collecting
        // reports from later tests.
        NetworkErrorReporter.errorLogger = null
    }

    /**
     * Returns the status and closes the response through use.
     */
    private fun call(client: OkHttpClient, code: Int) =
        client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/$code").build())
            .execute().use { it.code }

    @Test
    fun upgradeRequiredTracksAForcedUpdateAndOtherErrorsAreReported() {
        val tracker = EventTracker()
        val reports = mutableListOf<Pair<NetworkChannel, Map<String, Any?>>>()
        NetworkErrorReporter.errorLogger = { channel, details -> reports += channel to details }
        val client = OkHttpClient.Builder().addInterceptor(AppUpdateInterceptor(tracker)).build()

        assertEquals(AppUpdateType.NONE, tracker.queue.value)
        assertEquals(426, call(client, 426))
        assertEquals(AppUpdateType.REQUIRED, tracker.queue.value)
        assertTrue(reports.isEmpty())

        assertEquals(500, call(client, 500))
        assertEquals(1, reports.size)
        assertEquals(NetworkChannel.NETWORK, reports[0].first)
        assertEquals(500, reports[0].second["error_code"])
        assertEquals("GET", reports[0].second["method"])
        assertEquals("http://127.0.0.1:${server.address.port}/500", reports[0].second["url"].toString())
    }
}
