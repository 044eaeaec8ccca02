/*
 * Drives the backend OkHttp client taken from App's Hilt component into a local server whose /user
 * path always answers 403. The test seeds a user row and an auth token, resumes an activity so the
 * app is on screen, and makes the call. It then polls until an activity start appears and checks
 * that the start targets StartActivity with only the new-task and clear-task flags, that the user
 * row is gone and that the token is reset.
 */
package app.network2

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.entity.UserEntity
import com.sun.net.httpserver.HttpServer
import dagger.hilt.internal.GeneratedComponentManager
import java.net.InetSocketAddress
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.start.StartActivity

// The backend's OkHttp client from the App's component: a 403 while the app is on screen wipes the user's local data,
// the stored token with it, and restarts at StartActivity on a cleared task (which, with no token, opens the onboarding).
@RunWith(RobolectricTestRunner::class)
class ForbiddenResponseInterceptorTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user") { exchange ->
            exchange.sendResponseHeaders(403, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun forbiddenWhileOnScreenWipesTheUserAndRestarts() {
        // The component comes from App's generated Hilt manager; the casts that follow fix which
        // providers yield the database and the client.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        val users = (component.provider27.get() as PersistenceDatabase).userDao()
        runBlocking { users.insert(user()); app.prefManager.authToken.value.set("token") }
        // setup drives the activity to resumed, and it stays open until close at the end.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()

        val client = component.provider10.get() as OkHttpClient
        client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/user").build()).execute().use {
            assertEquals(403, it.code)
        }

        var next: Intent? = null
        // The restart may arrive after the call returns, so each pass sleeps 20 ms, drains the
        // main looper and checks for a started activity, giving up after 60 seconds; the !! that
        // follows then fails the test.
        val deadline = System.currentTimeMillis() + 60_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(StartActivity::class.java.name, next!!.component!!.className)
        // Exact equality, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertNull(runBlocking { users.observeUser().first() })
        assertEquals("", app.prefManager.authToken.get())
        screen.close()
    }

    private fun user() = UserEntity(
        1, null, null, "male", "none", 30, "metric", 180.0, 80.0, 75.0, 80.0, null, 10000, "moderate", null,
        false, "valid", LocalDate.now(), 2000.0, false, null, 0, null, false, false, false, null, null, null, null, null, false,
    )
}
