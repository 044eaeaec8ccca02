package tech.torravel.fastingapp.ui.payment.v4_c

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.analytics5.AnalyticsEvent2
import app.billing.sync.Products
import app.di2.AppComponent2
import billing2.BillingPeriod
import billing2.Subscription
import fasteasy.dailyburn.fastingtracker.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.main.closeScreen

// An unpaid user's freemium gate (ZenletoUnlockGate from the app's component) opens the unlock flow: OnboardingActivity
// with the default flow, whose one step is the C4 paywall (UnlockC4Fragment, its PaywallViewModel from the fragment
// component). There is no Play Store under Robolectric: the screen's own product load fails, so the test hands the
// paywall the store's answer for the flow's three subscriptions.
@RunWith(RobolectricTestRunner::class)
class UnlockC4FragmentTest {

    private lateinit var controller: ActivityController<OnboardingActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

    private fun plan(id: String, price: Double, period: BillingPeriod) =
        Subscription(id, id, "", price, "$", "USD", null, "", 0.0, null, 0, 0, period)

    @Test
    fun theGateOpensThePaywallWhoseBuyFailsWithoutAStoreAndSkipLeaves() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // The gate is in the app's screens, so its user is signed in (the flow's end signs up only a new user).
        runBlocking { app.prefManager.authToken.value.set("token") }
        val gate = (app.componentHolder.generatedComponent() as AppComponent2).zenletoUnlockGate()
        var opened = false
        gate.runIfUnlocked(AnalyticsEvent2.RECIPES) { opened = true }
        val intent = shadowOf(app).nextStartedActivity
        assertFalse(opened)
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)

        controller = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = controller.get().navHostFragment!!.childFragmentManager.primaryNavigationFragment as UnlockC4Fragment
        val ids = listOf("fasteasy.andr.sub.month.0.99.month.13.99", "fasteasy.android.sub.year.11.99", "fasteasy.android.sub.3.month.16.99")
        assertEquals(ids, paywall.screenData?.products)

        paywall.viewModel.productsState.value = Products(
            listOf(plan(ids[0], 13.99, BillingPeriod.MONTHLY), plan(ids[1], 11.99, BillingPeriod.YEARLY), plan(ids[2], 16.99, BillingPeriod.THREE_MONTHS)),
            emptyList(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The yearly plan is the cheapest a day: its card is preselected, saves 93 % a day against the dearest (the
        // monthly plan) and names what it bills.
        assertEquals(R.id.product_second, paywall.binding.productGroup.getSelectedId())
        assertEquals(93, paywall.binding.root.findViewById<UnlockC4View>(R.id.product_second)!!.discount)
        assertEquals(ids[1], paywall.selectedProduct()?.productId)
        assertTrue(paywall.binding.currentBillingText.text.contains(app.getString(R.string.billed_period_year)))

        // Buy goes through BillingManager to Play Billing, which finds no store: no purchase, no code, the paywall stays.
        paywall.binding.continueButton.performClick()
        idleUntil { paywall.binding.continueButton.isShown }
        assertFalse(paywall.binding.continueProgress.isShown)
        assertNull(ShadowToast.getLatestToast())
        assertFalse(gate.premiumStatus.value)
        assertFalse(controller.get().isFinishing)

        // Skip moves the one-step flow on: the unlock flow ends and the user is back where the gate was.
        paywall.binding.skipIcon.performClick()
        idleUntil { controller.get().isFinishing }
        assertTrue(controller.get().isFinishing)
    }
}
