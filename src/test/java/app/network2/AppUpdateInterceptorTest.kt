package app.network2

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.meal3.AppUpdateType
import app.network.api.UserApi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.HttpException
import tech.torravel.fastingapp.App

// The backend's client as the manifest's App builds it (backend.baseUrl is read when the graph is
// built, so the App starts after it is set): a 426 from the backend asks for the app's update on
// the one update manager that every activity's AppUpdateViewModel follows.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppUpdateInterceptorTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/reminders") { exchange ->
            exchange.sendResponseHeaders(426, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun anUpgradeRequiredAnswerAsksForTheUpdate() {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = app.componentHolder.generatedComponent() as AppComponent2

        val answer = runCatching { runBlocking { (component.planSubject.get() as UserApi).getReminders() } }

        assertEquals(426, (answer.exceptionOrNull() as HttpException).code())
        assertEquals(AppUpdateType.REQUIRED, component.appUpdateManagerProvider.get().queue.value)
    }
}
