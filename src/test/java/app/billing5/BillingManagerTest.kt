package app.billing5

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import app.fragment.BillingException
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The manifest's App is still out of the build (build/left-out.txt): a plain Application hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {

    @Test
    fun noStoreGivesNoPurchases() = runBlocking<Unit> {
        // No Play Store on the device: the connection fails and the wrapped query yields nothing.
        val manager = BillingManager(ApplicationProvider.getApplicationContext())
        assertNull(manager.runWithConnection { manager.queryAllPurchases() })
        assertThrows(BillingException::class.java) { runBlocking { manager.queryAllPurchases() } }
    }
}
