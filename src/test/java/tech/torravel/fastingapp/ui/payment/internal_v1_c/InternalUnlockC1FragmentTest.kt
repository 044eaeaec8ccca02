package tech.torravel.fastingapp.ui.payment.internal_v1_c

import android.content.Context
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import app.billing.sync.Products
import billing2.BillingPeriod
import billing2.Subscription
import com.google.gson.JsonParser
import fasteasy.dailyburn.fastingtracker.R
import java.time.Period
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// A server-sent flow's internal_unlock_c_1 step (action_global_internal_unlock_c1) in OnboardingActivity, through the
// manifest's App: InternalUnlockC1Fragment on unlock.UnlockBaseFragment, its products loaded and bought through
// PaywallViewModel, PurchaseSyncer and BillingManager (Play Billing, which finds no store under Robolectric, so the test
// hands the paywall the store's answer).
@RunWith(RobolectricTestRunner::class)
class InternalUnlockC1FragmentTest {

    private fun text(card: android.view.View, id: Int): CharSequence = card.findViewById<android.widget.TextView>(id)!!.text

    // The plain plan is skipped for the one with a first month at an introductory price: the card shows that price,
    // the saving against the regular one and what it bills after; the restore row shows as the config asks. Continue
    // goes to Play Billing, which finds no store: the screen stays. Skip moves the flow on.
    @Test
    fun theIntroPlanShowsAndBuyStaysUnpaidAndSkipMovesOn() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val config = JsonParser.parseString("""{"restore_purchase":"on","back_button":"on"}""")
        val unlock = ScreenDataApiModel("internal_unlock_c_1", products = listOf("plain", "intro"), screenConfig = config)
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf(unlock, ScreenDataApiModel("ob_water")))).get()
        val paywall = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as InternalUnlockC1Fragment
        assertTrue(paywall.binding.ivBack.isVisible)

        val plain = Subscription("plain", "plain", "", 9.99, "$", "USD", null, "", 0.0, null, 0, 0, BillingPeriod.MONTHLY)
        val intro = Subscription("intro", "intro", "", 9.99, "$", "USD", null, "$0.99", 0.99, Period.ofMonths(1), 1, 0, BillingPeriod.MONTHLY)
        paywall.paywallViewModel.productsState.value = Products(listOf(plain, intro), emptyList())
        waitUntil { paywall.productId != null }
        assertEquals("intro", paywall.productId)
        val card = paywall.binding.productView
        assertEquals(context.getString(R.string.paywall_save_percent_v5, 90), text(card, R.id.tv_save).toString())
        assertTrue(text(card, R.id.tv_period).contains("0.99"))
        assertTrue(text(card, R.id.tv_billed).contains("9.99"))
        assertTrue(paywall.binding.tvRestorePurchase.isVisible)

        val billing = paywall.paywallViewModel.paymentHelper.billingClient
        val client = billing.billingClient
        paywall.binding.btnContinue.performClick()
        waitUntil { !paywall.binding.progressBarContinue.isVisible }
        // The purchase asked Play Billing for a new connection (the loading's one had failed).
        assertNotSame(client, billing.billingClient)
        assertEquals(R.id.internal_unlock_c1, activity.navController.value!!.currentDestination!!.id)

        paywall.binding.ivSkip.performClick()
        waitUntil { activity.navController.value!!.currentDestination!!.id == R.id.water }
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }
}
