package tech.torravel.fastingapp.ui.payment.guides.full

import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import app.billing.sync.Products
import billing2.InAppProduct
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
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

// The flow's guides offer (ob_guides, action_global_guides) in OnboardingActivity, through the
// manifest's App: the real GuideFullFragment on paywall.PaywallBindingFragment, its store products
// loaded and bought through PaywallViewModel, PurchaseSyncer and BillingManager (Play Billing, which
// finds no store under Robolectric).
@RunWith(RobolectricTestRunner::class)
class GuideFullFragmentTest {

    private fun startOnTheGuides(): OnboardingActivity {
        val guides = ScreenDataApiModel("ob_guides", products = listOf("guides_offer", "guides_full"))
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf(guides, ScreenDataApiModel("ob_water")))).get()
        return activity
    }

    // With no store the prices never load: the loading ends with skip shown, and skip moves the
    // flow on to its next screen.
    @Test
    fun withNoStoreSkipMovesTheFlowOn() {
        val activity = startOnTheGuides()
        val guides = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GuideFullFragment
        waitUntil { guides.binding.ivSkip.isVisible }
        assertTrue(guides.binding.ivSkip.isVisible)
        assertNull(guides.selectedProduct)

        guides.binding.ivSkip.performClick()
        waitUntil { activity.navController.value!!.currentDestination!!.id == R.id.water }
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
        assertNull(guides.signUpViewModel.currentState.guidesPurchased)
    }

    // Products handed to the offer by the test (a store would send them) show the offered price, the
    // full one and the saving (7.99 against 9.99: 20 %); continue buys the offered one through Play
    // Billing, which finds no store, so the guides stay unpaid and the offer stays.
    @Test
    fun continueBuysThroughBillingAndStaysUnpaidWithoutAStore() {
        val activity = startOnTheGuides()
        val guides = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GuideFullFragment
        val offer = InAppProduct("guides_offer", "Guides", "$7.99", 7.99, "$", "USD", null)
        val full = InAppProduct("guides_full", "Guides", "$9.99", 9.99, "$", "USD", null)
        guides.paywallViewModel.productsState.value = Products(emptyList(), listOf(full, offer))
        waitUntil { guides.selectedProduct != null }
        assertEquals("guides_offer", guides.selectedProduct!!.productId)
        assertTrue(guides.binding.tvHighPrice.text.contains("9.99"))
        assertTrue(guides.binding.tvLowPrice.text.contains("7.99"))
        assertEquals(guides.getString(R.string.guide_full_discount_percent, 20), guides.binding.tvDiscountPercent.text.toString())

        val billing = guides.paywallViewModel.paymentHelper.billingClient
        val client = billing.billingClient
        guides.binding.btnContinue.performClick()
        waitUntil { guides.binding.btnContinue.isVisible }

        // The purchase asked Play Billing for a new connection (the loading's one had failed).
        assertNotSame(client, billing.billingClient)
        assertEquals(R.id.guides, activity.navController.value!!.currentDestination!!.id)
        assertNull(guides.signUpViewModel.currentState.guidesPurchased)
    }

    // With the Play Store installed (its stand-in refuses every purchase), the offer shows the store's prices and a buy
    // of the offered guides is refused: the paywall's payment-failed toast, and the offer stays, unpaid.
    @Test
    fun theStoreRefusesTheBuyAndTheOfferShowsTheFailure() {
        val app = ApplicationProvider.getApplicationContext<App>()
        installPlayStore(app)
        // The billing module's tracker of the resumed activity, which the buy is launched from, as at process start.
        ActiveActivitiesListenerInitializer().create(app)
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("ob_guides", products = listOf("guides_discount", "guides_full")), ScreenDataApiModel("ob_water")))).get()
        val guides = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GuideFullFragment
        waitUntil { guides.selectedProduct != null }

        guides.binding.btnContinue.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.paywall_payment_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.guides, activity.navController.value!!.currentDestination!!.id)
        assertNull(guides.signUpViewModel.currentState.guidesPurchased)
    }
}
