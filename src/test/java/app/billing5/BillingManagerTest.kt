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

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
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
