/*
 * Sends BOOT_COMPLETED twice with ACTIVITY_RECOGNITION granted, first with no stored token and
 * then with one. Each time it reads the next service start that Robolectric recorded.
 */
package tech.torravel.fastingapp.receivers

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.pedometer.PedometerService

// BOOT_COMPLETED reaches the manifest's BootReceiver (injected from the App's component): the step counter comes back
// only for a signed-in user who lets it count steps.
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    /**
     * Idling the main looper lets the broadcast reach the receiver before the test checks
     * anything.
     */
    private fun boot() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bootRestartsThePedometerOnlyForASignedInUser() {
        // The permission is granted before both boots, so the only difference between them is the
        // stored token.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        boot()
        // With no token, no service start has been recorded.
        assertNull(shadowOf(app).nextStartedService)

        runBlocking { app.prefManager.authToken.value.set("token") }
        boot()
        // nextStartedService takes the recorded start off the queue; its component must name
        // PedometerService.
        assertEquals(PedometerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
