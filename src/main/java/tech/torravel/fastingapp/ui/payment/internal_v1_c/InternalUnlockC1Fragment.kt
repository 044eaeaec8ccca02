/*
 * Shows an unlock paywall for one subscription, picked either as a plain subscription or as a
 * trial with a regular plan next to it, and shows when the price changes. onViewCreated wires the
 * buttons and collects the view model's product state only while the view is at least STARTED.
 * onProductsLoaded binds the chosen product, stores its id as both selectedProductId and
 * analyticsName, and reveals the restore link when the screen config has restorePurchase set to
 * "on".
 */
package tech.torravel.fastingapp.ui.payment.internal_v1_c

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import billing2.InAppProduct
import billing2.BillingPeriod as PeriodName
import billing2.Subscription
import app.core2.LanguageUtils.getCurrentLanguage as currentLanguage
import app.pedometer.util.today
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import logging.logError
import offers.isTrialAvailable as isSubscriptionProduct
import offers.isIntroOfferAvailable as isTrialProduct
import app.binding.FragmentInternalUnlockC1Binding
import app.meal3.ZenletoScreenConfig
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer
import unlock.UnlockBaseFragment
import utils.fadeIn
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

class InternalUnlockC1Fragment : UnlockBaseFragment<FragmentInternalUnlockC1Binding>() {

    companion object {
        /**
         * Built once with the language current when the class loads, so a later language change is
         * not picked up; the pattern gives the full month name and the day, for example "March 5"
         * in English.
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM d", Locale(currentLanguage()))
    }

    override fun createBinding(parent: ViewGroup?): FragmentInternalUnlockC1Binding {
        return FragmentInternalUnlockC1Binding.inflate(layoutInflater, parent, false)
    }

    var productId: String? = null

    /**
     * Null until a product is bound, so earlier analytics use no name.
     */
    override val analyticsName: String?
        get() = productId

    override val showBackButton: Boolean = true

    override fun selectedProductId(): String? = productId

    /**
     * Only the top inset goes to the root and only the bottom inset to the bottom layout, and
     * existing horizontal padding is kept; start and end are ignored.
     */
    override fun applyPadding(start: Int, top: Int, end: Int, bottom: Int) {
        binding.layoutBottom.apply {
            updatePadding(paddingLeft, paddingTop, paddingRight, bottom)
        }
        binding.root.apply {
            updatePadding(paddingLeft, top, paddingRight, paddingBottom)
        }
    }

    override fun onBackPressed(): Boolean {
        val eventName = closeEventName()
        if (eventName != null) {
            analytics.trackEvent(eventName, analyticsParams(null))
        }
        // Returns false in every case, after logging the close event if there is one.
        return false
    }

    override fun setLoading(isLoading: Boolean) {
        binding.apply {
            rootLayout.fadeIn()
            pulsarContainer.isInvisible = isLoading
            progressBarContinue.isVisible = isLoading
        }
    }

    override fun setRestoreLoading(isLoading: Boolean) {
        // Without the config value "on", loading changes leave the restore link as it is.
        if ((provideScreenData()?.screenConfig as ZenletoScreenConfig?)?.restorePurchase != "on") return
        binding.apply {
            rootLayout.fadeIn()
            tvRestorePurchase.isInvisible = isLoading
            progressBarRestore.isVisible = isLoading
        }
    }

    override fun onProductsLoaded(subscriptions: List<Subscription>, inAppProducts: List<InAppProduct>) {
        // The first match wins, and a product with both flags takes the subscription branch below.
        val subscription = subscriptions.firstOrNull { it.isSubscriptionProduct || it.isTrialProduct }

        if (subscription == null) {
            // The exception is only logged, not thrown, so the screen stays as it was.
            NoSuchElementException("InternalUnlockC1: No valida subscription found").logError()

            return
        }

        this.binding.apply {
            // Set before the branches, so the id stays stored even if the billing period check
            // below throws.
            productId = subscription.productId

            when {
                subscription.isSubscriptionProduct -> {

                    productView.bindProduct(subscription, null)

                    tvCancelAnytime.text = when (subscription.billingPeriod) {
                        // plusMonths clamps to the last valid day, so a 31st moves to the end of a
                        // shorter month.
                        PeriodName.MONTHLY -> getString(
                            R.string.paywall_change_price,
                            today().plusMonths(1).format(DATE_FORMATTER)
                        )

                        PeriodName.THREE_MONTHS -> getString(
                            R.string.paywall_change_price,
                            today().plusMonths(3).format(DATE_FORMATTER)
                        )

                        else -> throw IllegalArgumentException("Incorrect billingPeriod ${subscription.billingPeriod}")
                    }
                }

                subscription.isTrialProduct -> {
                    // first throws if no subscription has neither flag.
                    val regularSubscription = subscriptions.first { !it.isSubscriptionProduct && !it.isTrialProduct }

                    productView.bindProduct(subscription, regularSubscription)

                    tvCancelAnytime.text = getString(
                        R.string.paywall_change_price,
                        today().plusDays(subscription.trialDaysCount.toLong()).format(DATE_FORMATTER)
                    )
                }
            }

            rootLayout.fadeIn()

            tvRestorePurchase.isVisible = (provideScreenData()?.screenConfig as ZenletoScreenConfig?)?.restorePurchase == "on"

            pulsarContainer.isVisible = true
            // postStart is called only after the container is made visible.
            pulsarContainer.postStart()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenHost().registerListener(this, this)

        binding.apply {
            ivSkip.setOnClickListener { onSkipButtonClicked() }
            ivBack.apply {
                isVisible = (provideScreenData()?.screenConfig as ZenletoScreenConfig?)?.showBackButton == true
                setOnClickListener { onBackButtonClicked() }
            }

            btnContinue.setOnClickListener(continueListener)
            tvRestorePurchase.setOnClickListener(restoreListener)
        }

        val stateFlow = viewModel().productsState
        val owner = viewLifecycleOwner
        // Collection stops when the view drops below STARTED and starts again from the current
        // state on return, so products can be bound more than once.
        val lifecycleFlow = stateFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            lifecycleFlow.collect(unlockFlowCollector())
        }
    }
}
