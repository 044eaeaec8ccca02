/*
 * Checks NetworkChecker.isOnline against Robolectric's connectivity shadow. The transport helper
 * replaces the active network's capabilities with ones that carry at most one transport, and then
 * a new checker is asked. Wi-Fi must count as online and Bluetooth must not.
 */
package app.core2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkCheckerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    /**
     * A null type leaves the capabilities with no transport at all; otherwise exactly one is
     * added.
     */
    private fun transport(type: Int?) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (type != null) shadowOf(capabilities).addTransportType(type)
        // These are set on the active network, so each call replaces what the previous call set.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    @Test
    fun onlineOnlyOverACountedTransport() {
        transport(NetworkCapabilities.TRANSPORT_WIFI)
        assertTrue(NetworkChecker(context).isOnline())

        transport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        assertFalse(NetworkChecker(context).isOnline())
    }
}
