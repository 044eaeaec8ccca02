package app.network2

import androidx.test.core.app.ApplicationProvider
import app.debugmenu3.NetworkDebugToggles
import app.di2.AppComponent2
import app.network.api.UserApi
import kotlinx.coroutines.runBlocking
import menu.DebugMenuBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import tech.torravel.fastingapp.App

// The debug menu's "Simulate" switch (NetworkDebugToggles) turned on: a call on the backend's client as the
// manifest's App builds it fails with the interceptor's mock 500 instead of reaching the backend.
@RunWith(RobolectricTestRunner::class)
class MockNetworkErrorInterceptorTest {

    @After
    fun reset() {
        MockNetworkErrorInterceptor.simulateNetworkErrors = false
    }

    @Test
    fun theSimulateSwitchMakesBackendCallsFail() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val builder = DebugMenuBuilder()
        runBlocking { NetworkDebugToggles("network errors", "Simulate Network Errors").content(builder, app) }
        builder.elements[0].performAction("true")
        val component = app.componentHolder.generatedComponent() as AppComponent2

        val answer = runCatching { runBlocking { (component.planSubject.get() as UserApi).getReminders() } }

        val error = answer.exceptionOrNull() as HttpException
        assertEquals(500, error.code())
        assertEquals("Debug mode: Simulate network errors", error.message())
    }
}
