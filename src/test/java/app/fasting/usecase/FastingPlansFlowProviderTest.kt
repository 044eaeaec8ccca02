package app.fasting.usecase

import androidx.test.core.app.ApplicationProvider
import app.prefs.ext.setValue
import com.sun.net.httpserver.HttpServer
import host.HostContext
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.openMainActivity
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions

// A fresh install's sign-in: AuthActivity opens MainActivity (AppNavigator.openMainScreen) with no fasting plan stored.
// MainViewModel's start seeds the default plans while its reminders sync already reads the selected plan through
// FastingPlansFlowProvider: the sync waits for the seeded plans and sends the selected 16:8 to the backend (a local server,
// backend.baseUrl, set before the App is made).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HostContext::class])
class FastingPlansFlowProviderTest {

    private val bodies = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/reminders") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            val answer = if (exchange.requestMethod == "GET") "{}".toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(200, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${address.port}/")
    }
    private lateinit var controller: ActivityController<MainActivity>

    init { printUncaughtExceptions() }

    @After
    fun close() {
        closeScreen(controller)
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun aSignedInFreshInstallsStartSyncsTheSeededPlan() {
        runBlocking { ApplicationProvider.getApplicationContext<App>().prefManager.authToken.setValue("token") }
        controller = openMainActivity(null)

        idleUntil { bodies.any { "fasting_plan" in it } }
        assertTrue(bodies.toString(), bodies.any { "fasting_plan" in it && "16:8" in it })
    }
}
