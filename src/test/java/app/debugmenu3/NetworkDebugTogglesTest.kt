/*
 * Builds the network-error debug section into a DebugMenuBuilder and drives its two switches
 * through their text command form. It then checks that they turn on the static flags of
 * MockNetworkErrorInterceptor. Because those flags are global, the cleanup step turns them off
 * again.
 */
package app.debugmenu3

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network2.MockNetworkErrorInterceptor
import kotlinx.coroutines.runBlocking
import menu.DebugMenuBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkDebugTogglesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The flags are static, so they outlive this test. Setting both back to false keeps later
     * tests from running with simulated errors.
     */
    @After
    fun reset() {
        MockNetworkErrorInterceptor.simulateNetworkErrors = false
        MockNetworkErrorInterceptor.simulateRandomErrors = false
    }

    @Test
    fun debugMenuSwitchesTurnOnTheSimulatedNetworkErrors() {
        val builder = DebugMenuBuilder()
        // content is a suspend function, so runBlocking runs it to completion before the elements
        // are read.
        runBlocking { NetworkDebugToggles("network errors", "Simulate Network Errors").content(builder, context) }

        // The section adds exactly two elements in this order. That is why index 0 below is the
        // simulate switch and index 1 is the random-errors switch.
        assertEquals(listOf("simulate", "randomize_network_errors"), builder.elements.map { it.getId() })
        // The menu's command form: each switch takes "true" or "false".
        builder.elements[0].performAction("true")
        builder.elements[1].performAction("true")

        assertTrue(MockNetworkErrorInterceptor.simulateNetworkErrors)
        assertTrue(MockNetworkErrorInterceptor.simulateRandomErrors)
    }
}
