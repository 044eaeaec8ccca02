package app.billing.sync

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.SubscriptionSyncRepository
import app.billing5.BillingManager
import app.network2.LocaleHeaderInterceptor
import app.prefs2.CaloriesPreferences
import app.fragment.BillingException
import app.settings.ErrorResult
import app.sync2.SyncUserController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The manifest's App is still out of the build (build/left-out.txt): a plain Application hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseSyncerTest {

    @Test
    fun purchaseWithoutAStoreEndsWithoutAPurchase() = runBlocking<Unit> {
        val context: Context = ApplicationProvider.getApplicationContext()
        val user = object : SyncUserController() {
            override suspend fun loadSyncedUserId(): String? = null
            override suspend fun isReady() = false
            override suspend fun updateUserId(userId: String) = error("not reached")
            override suspend fun restore() = error("not reached")
        }
        val syncer = PurchaseSyncer(
            BillingManager(context),
            SubscriptionSyncRepository(context, LocaleHeaderInterceptor(CaloriesPreferences(context)), user),
        )
        // No Play Store: the products cannot load (last attempt), so the purchase flow has nothing to launch.
        assertThrows(BillingException::class.java) { runBlocking { syncer.loadWithRetry(setOf("yearly"), 5) } }
        val result = syncer.runSyncLocked(null) { PurchaseProductAction(null, "yearly", syncer)() }
        assertEquals(ErrorResult(null), result)
    }
}
