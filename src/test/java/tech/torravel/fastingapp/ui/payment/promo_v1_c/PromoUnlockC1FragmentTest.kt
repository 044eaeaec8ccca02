package tech.torravel.fastingapp.ui.payment.promo_v1_c

import androidx.test.core.app.ApplicationProvider
import app.billing.sync.Products
import billing2.BillingPeriod
import billing2.Subscription
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.installPlayStore
import tech.torravel.fitapps_billing.startup.ActiveActivitiesListenerInitializer
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// A server-sent flow's promo_unlock_c_1 step (action_global_promo_unlock_c_1) in OnboardingActivity, through the
// manifest's App: PromoUnlockC1Fragment on promo.BaseBindingFragment (over unlock.UnlockBaseFragment), its products
// handed in by the test as the store would send them (Play Billing finds no store under Robolectric).
@RunWith(RobolectricTestRunner::class)
class PromoUnlockC1FragmentTest {

    private fun plan(id: String, price: Double, period: BillingPeriod) =
        Subscription(id, id, "", price, "$", "USD", null, "", 0.0, null, 0, 0, period)

    // The dearest plan's price is struck through, the cheapest one's is shown per week (39.99 over a quarter's 13
    // weeks: 3.08) and billed; continue buys the cheapest through Play Billing, which finds no store, so the screen
    // stays; skip moves the flow on.
    @Test
    fun theCheapestPlanIsShownPerWeekAndBoughtUnpaidAndSkipMovesOn() {
        val promo = ScreenDataApiModel("promo_unlock_c_1", products = listOf("quarter", "year"))
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf(promo, ScreenDataApiModel("ob_water")))).get()
        val paywall = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as PromoUnlockC1Fragment

        paywall.paywallViewModel.productsState.value =
            Products(listOf(plan("quarter", 39.99, BillingPeriod.THREE_MONTHS), plan("year", 59.99, BillingPeriod.YEARLY)), emptyList())
        waitUntil { paywall.binding.tvFullPrice.text.isNotEmpty() }
        assertTrue(paywall.binding.tvFullPrice.text.contains("59.99"))
        assertTrue(paywall.binding.tvPricePerWeek.text.contains("3.08"))
        assertTrue(paywall.binding.tvBilledAnnually.text.contains("39.99"))
        assertEquals("quarter", paywall.getCheapestProductId())

        val billing = paywall.paywallViewModel.paymentHelper.billingClient
        val client = billing.billingClient
        paywall.binding.btnContinue.performClick()
        waitUntil { client !== billing.billingClient && !paywall.binding.progressBarContinue.isShown }
        assertNotSame(client, billing.billingClient)
        assertEquals(R.id.promo_unlock_c_1, activity.navController.value!!.currentDestination!!.id)

        paywall.binding.ivSkip.performClick()
        waitUntil { activity.navController.value!!.currentDestination!!.id == R.id.water }
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }

    // With the Play Store installed, the paywall lists the store's products for the ids the code names (the dearest,
    // the quarter's 16.99, struck through; the cheapest, the year's 11.99, billed) and a buy reaches the store, which
    // refuses it: the payment-failed toast, and the screen stays.
    @Test
    fun theStoresProductsShowAndTheStoreRefusesTheBuy() {
        val app = ApplicationProvider.getApplicationContext<App>()
        installPlayStore(app)
        // The billing module's tracker of the resumed activity, which the buy is launched from, as at process start.
        ActiveActivitiesListenerInitializer().create(app)
        val ids = listOf("fasteasy.android.sub.3.month.16.99", "fasteasy.android.sub.year.11.99")
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("promo_unlock_c_1", products = ids)))).get()
        val paywall = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as PromoUnlockC1Fragment

        waitUntil { paywall.binding.tvFullPrice.text.isNotEmpty() }
        assertTrue(paywall.binding.tvFullPrice.text.contains("16.99"))
        assertTrue(paywall.binding.tvBilledAnnually.text.contains("11.99"))

        paywall.binding.btnContinue.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.paywall_payment_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.promo_unlock_c_1, activity.navController.value!!.currentDestination!!.id)
    }
}
