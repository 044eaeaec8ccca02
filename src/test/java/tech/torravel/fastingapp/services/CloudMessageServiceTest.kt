/*
 * Puts a local HttpServer in place of the push-token endpoint and points backend.baseUrl at it.
 * The service is built through Robolectric, handed a message, and then handed a new token.
 * @LazyApplication delays creating App until the app property is first read. The property
 * initializers therefore start the server and set backend.baseUrl before App builds its graph.
 */
package tech.torravel.fastingapp.services

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.workers.HandlePushWorker

// The manifest's FCM service, injected from the App's component: a push goes on to HandlePushWorker with its data,
// and a new token of a signed-in user goes to the backend (backend.baseUrl, read when App builds its graph).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CloudMessageServiceTest {

    /**
     * By lazy, so reading it in the test is what creates App, after the server property below has
     * set the base URL.
     */
    private val app: App by lazy { ApplicationProvider.getApplicationContext() }
    /**
     * The server handler appends from its own thread, so every read and write of this list is
     * synchronized on it.
     */
    private val uploads = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port; the port actually bound is read back from address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/push-tokens") { exchange ->
            synchronized(uploads) { uploads += exchange.requestMethod + " " + exchange.requestBody.reader().readText() }
            // A length of 2 matches the two bytes of "{}" written next.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        start()
        // Set inside apply, which runs during construction, so the property exists before App is
        // created.
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${address.port}/")
    }

    /**
     * Stops the server at once and clears the property so other tests do not inherit it.
     */
    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun pushGoesToTheWorkerAndANewTokenToTheBackend() {
        // The ANDROID_ID set here becomes the device_id in the uploaded body.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        runBlocking { app.prefManager.authToken.value.set("token") }
        val service = Robolectric.buildService(CloudMessageService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("app").addData("notification_type", "weight").build())
        val work = WorkManager.getInstance(app).getWorkInfosByTag(HandlePushWorker::class.java.name).get().single()
        // The work spec is read on the IO dispatcher to keep Room's query off the test thread. Its
        // stored input must carry the message's notification_type.
        val spec = runBlocking(Dispatchers.IO) { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!! }
        assertEquals("weight", spec.input.getString("notification_type"))

        service.onNewToken("fcm-token")
        // The upload happens asynchronously, so the loop idles the main looper until a request is
        // recorded or 60 seconds pass.
        val deadline = System.currentTimeMillis() + 60_000
        while (synchronized(uploads) { uploads.isEmpty() } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Exactly one request, a PUT, carrying the device id and the new token as JSON.
        assertEquals(listOf("""PUT {"device_id":"test-device","push_token":"fcm-token"}"""), uploads)
    }
}
