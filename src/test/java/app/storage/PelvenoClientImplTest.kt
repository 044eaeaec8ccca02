/*
 * Runs PelvenoClientImpl against a small HTTP server on the loopback interface and checks the two
 * requests it sends. The first is the contact registration; the second is the event, carrying the
 * API key, event name, stored email as external id, push token and custom parameter. The base URL
 * reaches the client through the "pelveno.baseUrl" system property, which is set before the client
 * is built and cleared afterwards. Requests pass from the server thread to the test thread through
 * a blocking queue in arrival order.
 */
package app.storage

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import contact.EmailContact
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelveno.model.Push
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelvenoClientImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** One request as the local server read it: request line, headers (lower-case names), body. */
    private class Request(val line: String, val headers: Map<String, String>, val body: String)

    @Test
    fun eventGoesToTheStoredContactWithTheApiKey() {
        // Port 0 lets the system pick a free port. The backlog is 10 and the socket is bound to
        // loopback only.
        val server = ServerSocket(0, 10, InetAddress.getLoopbackAddress())
        val requests = LinkedBlockingQueue<Request>()
        thread(isDaemon = true) {
            while (!server.isClosed) {
                // Once close() runs in the finally block, accept throws. runCatching turns that
                // into null, and the break ends the thread.
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                socket.use {
                    val input = it.getInputStream().bufferedReader()
                    val line = input.readLine()
                    // Headers end at the first blank line. Names are lower-cased so
                    // "content-length" and "x-api-key" are found whatever case the client uses. A
                    // line without a colon becomes both name and value.
                    val headers = generateSequence { input.readLine() }.takeWhile { h -> h.isNotEmpty() }
                        .associate { h -> h.substringBefore(':').lowercase() to h.substringAfter(':').trim() }
                    // The body length comes from Content-Length; with no such header, zero
                    // characters are read.
                    val body = CharArray(headers["content-length"]?.toInt() ?: 0).also { b -> input.read(b) }
                    requests.add(Request(line, headers, String(body)))
                    // POST contact answers the contact id; POST event needs no body.
                    val answer = if (line.startsWith("POST /api/v1/contact")) "42" else ""
                    // The exact Content-Length plus "Connection: close" lets the client finish
                    // reading and open a new connection for the next request, which the loop
                    // accepts in turn.
                    it.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\n" +
                        "Content-Length: ${answer.length}\r\nConnection: close\r\n\r\n$answer").toByteArray())
                }
            }
        }
        System.setProperty("pelveno.baseUrl", "http://127.0.0.1:${server.localPort}/api/v1/")
        try {
            val client = PelvenoClientImpl(context, null, null)
            runBlocking {
                client.addContact(EmailContact("user@example.com"))
                // A Push event is sent for the stored email contact.
                client.logEvent("fasting_started", mapOf("plan" to "16:8"), Push, "token-1", true)
            }

            // poll waits at most 60 seconds; on timeout it returns null and !! fails the test
            // instead of hanging.
            val contact = requests.poll(60, TimeUnit.SECONDS)!!
            assertEquals("POST /api/v1/contact HTTP/1.1", contact.line)
            assertTrue(contact.body, contact.body.contains("\"value\":\"user@example.com\""))

            val event = requests.poll(60, TimeUnit.SECONDS)!!
            assertEquals("POST /api/v1/event HTTP/1.1", event.line)
            // Header names were lower-cased by the server loop, so the key is looked up as
            // "x-api-key".
            assertEquals(KEY, event.headers["x-api-key"])
            assertTrue(event.body, event.body.contains("\"eventType\":\"fasting_started\""))
            assertTrue(event.body, event.body.contains("\"externalCustomerId\":\"user@example.com\""))
            // The push token travels as a named attribute in the same list as the custom
            // parameters checked next.
            assertTrue(event.body, event.body.contains("{\"name\":\"PushToken\",\"value\":\"token-1\"}"))
            assertTrue(event.body, event.body.contains("{\"name\":\"plan\",\"value\":\"16:8\"}"))
        } finally {
            // This runs even when an assertion fails, so later tests do not see this base URL and
            // the server thread ends.
            System.clearProperty("pelveno.baseUrl")
            server.close()
        }
    }
}
