/*
 * Builds a paywall view model around a PurchaseSyncer whose billing manager finds no store, then
 * checks each store-facing action. Loading products throws BillingException and leaves
 * productsState at null. A purchase run under the sync lock yields ErrorResult(null), and the
 * purchase status job throws.
 */
package app.billing.sync

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing5.BillingManager
import app.fragment.BillingException
import app.settings.ErrorResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.flow.signedOutSubscriptionsClient

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallViewModelTest {

    @Test
    fun withoutAStoreThePaywallShowsNoProductsSellsNothingAndRestoresNothing() = runBlocking<Unit> {
        val context: Context = ApplicationProvider.getApplicationContext()
        val syncer = PurchaseSyncer(
            BillingManager(context),
            signedOutSubscriptionsClient(context),
        )
        // The factory builds the view model around the same syncer the purchase below goes
        // through.
        val viewModel = PaymentViewModelFactory(syncer).create(PaywallViewModel::class.java)

        // Five attempts, then the store's failure; the products state is never set.
        assertThrows(BillingException::class.java) { runBlocking { LoadProductsAction(viewModel, listOf("yearly"))() } }
        // Checked after the throw: a failed load leaves productsState at null.
        assertNull(viewModel.productsState.value)
        // The purchase runs inside runSyncLocked with a null argument, and its result is compared
        // by equality with ErrorResult(null).
        assertEquals(ErrorResult(null), syncer.runSyncLocked(null) { PurchaseProductAction(null, "yearly", syncer)() })
        // The nested runBlocking is there because assertThrows takes a plain lambda, not a
        // suspending one.
        assertThrows(BillingException::class.java) { runBlocking { PurchaseStatusJob(viewModel)() } }
    }
}
