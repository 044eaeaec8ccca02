package tech.torravel.fastingapp.ui.payment.upgrade_plan

import androidx.core.view.isVisible
import app.billing.sync.Products
import app.flow.jsonServer
import app.settings.SuccessResult
import billing2.BillingPeriod
import billing2.Subscription
import com.android.billingclient.api.Purchase
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import purchases.SubscriptionPurchase
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// A server-sent flow's upgrade_plan step (action_global_upgrade_plan, as a Pelveno push's flow opens it) in
// OnboardingActivity, through the manifest's App: UpgradePlanFragment on its Hilt base (UpgradePlanViewModel from
// ViewModelC) and unlock.UpgradePlanBaseFragment, its products loaded and bought through PaywallViewModel, PurchaseSyncer
// and BillingManager (Play Billing, which finds no store under Robolectric, so the test hands the paywall the store's
// answer).
@RunWith(RobolectricTestRunner::class)
class UpgradePlanFragmentTest {

    private val year = Subscription("year", "year", "", 59.99, "$", "USD", null, "", 0.0, null, 0, 0, BillingPeriod.YEARLY)

    // The upgrade_plan step shown, its products handed in: the yearly plan is the one the screen offers.
    private fun openPaywall(): Pair<OnboardingActivity, UpgradePlanFragment> {
        val upgrade = ScreenDataApiModel("upgrade_plan", products = listOf("month", "year"))
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf(upgrade, ScreenDataApiModel("ob_water")))).get()
        val paywall = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as UpgradePlanFragment

        val month = Subscription("month", "month", "", 9.99, "$", "USD", null, "", 0.0, null, 0, 0, BillingPeriod.MONTHLY)
        paywall.paywallViewModel.productsState.value = Products(listOf(month, year), emptyList())
        waitUntil { paywall.selectedProductId != null }
        assertEquals("year", paywall.selectedProductId)
        assertEquals(true, paywall.binding.pulsarContainer.isVisible)
        return activity to paywall
    }

    // Continue goes to Play Billing, which finds no store: the purchase fails and the screen stays (unpaid).
    // "No thanks" moves the flow on.
    @Test
    fun theYearlyPlanIsOfferedAndBuyStaysUnpaidAndNoThanksMovesOn() {
        val (activity, paywall) = openPaywall()

        val billing = paywall.paywallViewModel.paymentHelper.billingClient
        val client = billing.billingClient
        paywall.binding.btnContinue.performClick()
        waitUntil { !paywall.binding.progressBarContinue.isVisible }
        // The purchase asked Play Billing for a new connection (the loading's one had failed).
        assertNotSame(client, billing.billingClient)
        assertEquals(R.id.upgrade_plan, activity.navController.value!!.currentDestination!!.id)

        paywall.binding.tvNoThanks.performClick()
        waitUntil { activity.navController.value!!.currentDestination!!.id == R.id.water }
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }

    // A purchase of the plan (the store's answer handed to the paywall's purchase results) closes the screen to
    // UpgradePlanViewModel's start destination: for a new user the plan onboarding, replacing the app's activities.
    @Test
    fun aPurchaseClosesTheScreenToThePlanOnboarding() {
        // The plan onboarding's flow, as the onboarding server (zenleto.baseUrl) gives it.
        val flows = jsonServer("/get-flow" to """{"flow_name":"plan_flow","data":[]}""")
        System.setProperty("zenleto.baseUrl", "http://127.0.0.1:${flows.address.port}/")
        try {
            val (activity, paywall) = openPaywall()
            val purchase = Purchase("{\"productId\":\"year\",\"purchaseToken\":\"token\"}", "")
            assertTrue(paywall.paywallViewModel.purchaseEvents.trySend(SuccessResult(SubscriptionPurchase(purchase, year))).isSuccess)
            waitUntil { activity.isFinishing }
            assertEquals(PlanOnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertTrue(activity.isFinishing)
        } finally {
            flows.stop(0)
            System.clearProperty("zenleto.baseUrl")
        }
    }
}
