package app.billing3

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing.sync.PurchaseSyncer
import app.billing5.BillingManager
import app.flow.continuation.ValidateBillingProductsInteractor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import app.flow.jsonServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.flow.signedOutSubscriptionsClient

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YearlyDiscountValidatorTest {

    // The subscriptions backend on this machine accepts the product ids; the store is missing.
    private val server = jsonServer("/subscriptions/v1/android/check-products" to "{}")

    @After
    fun stop() = server.stop(0)

    @Test
    fun withoutAStoreTheDiscountIsNotOffered() = runBlocking<Unit> {
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val context: Context = ApplicationProvider.getApplicationContext()
        val client = signedOutSubscriptionsClient(context)
        val billingManager = BillingManager(context)
        val validator = YearlyDiscountValidator(
            ValidateBillingProductsInteractor(billingManager, client),
            PurchaseSyncer(billingManager, client),
        )
        assertEquals(ValidationResult.INVALIDATE, validator.validateAndGetState(setOf("fasteasy.android.sub.year.11.99")))
    }
}
