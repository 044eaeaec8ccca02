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
import billing.PeriodName
import billing2.Subscription
import core.ErrorCategory
import core.currentLanguage
import dates.today
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import logging.logError
import subscriptions.isSubscriptionProduct
import subscriptions.isTrialProduct
import tech.torravel.fastingapp.databinding.FragmentInternalUnlockC1Binding
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer
import unlock.UnlockBaseFragment
import utils.fadeIn
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

class InternalUnlockC1Fragment : UnlockBaseFragment<FragmentInternalUnlockC1Binding>() {

    companion object {
        /**
         * Built once with the language current when the class loads, so a later language change
         * does not affect it. "MMMM d" gives text like "March 5".
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM d", Locale(currentLanguage()))
    }

    override fun createBinding(parent: ViewGroup?): FragmentInternalUnlockC1Binding {
        return FragmentInternalUnlockC1Binding.inflate(layoutInflater, parent, false)
    }

    var productId: String? = null

    /**
     * Null until products load, so events sent earlier carry no name.
     */
    override val analyticsName: String?
        get() = productId

    override val showBackButton: Boolean = true

    override fun applyPadding(start: Int, top: Int, end: Int, bottom: Int) {
        // Only the bottom inset goes to the bottom layout and only the top inset to the root.
        // Start/end are ignored and existing side padding is kept.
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
        // Always returns false after logging, so the press is not marked handled here.
        return false
    }

    override fun setLoading(isLoading: Boolean) {
        binding.apply {
            layoutContent.fadeIn()
            pulsarContainer.isInvisible = isLoading
            progressBarContinue.isVisible = isLoading
        }
    }

    override fun setRestoreLoading(isLoading: Boolean) {
        // Restore UI exists only when config says "on"; otherwise the loading state is left
        // untouched.
        if (provideScreenData()?.screenConfig?.restorePurchase != "on") return
        binding.apply {
            layoutContent.fadeIn()
            tvRestorePurchase.isInvisible = isLoading
            progressBarRestore.isVisible = isLoading
        }
    }

    override fun onProductsLoaded(subscriptions: List<Subscription>, inAppProducts: List<InAppProduct>) {
        // List order decides: the first paid or trial entry wins.
        val subscription = subscriptions.firstOrNull { it.isSubscriptionProduct || it.isTrialProduct }

        // With no match the error is logged and the screen is left in its loading state.
        if (subscription == null) {
            logError(
                NoSuchElementException("InternalUnlockC1: No valida subscription found"),
                ErrorCategory.PAYMENT
            )

            return
        }

        this.binding.apply {
            productId = subscription.productId

            when {
                subscription.isSubscriptionProduct -> {

                    product.bindProduct(subscription, null)

                    // The date uses java.time month arithmetic, which clamps: from January 31, one
                    // month later is the end of February. Any period other than month or quarter
                    // throws.
                    tvCancelAnytime.text = when (subscription.billingPeriod) {
                        PeriodName.MONTH -> getString(
                            R.string.paywall_change_price,
                            today().plusMonths(1).format(DATE_FORMATTER)
                        )

                        PeriodName.QUARTER -> getString(
                            R.string.paywall_change_price,
                            today().plusMonths(3).format(DATE_FORMATTER)
                        )

                        else -> throw IllegalArgumentException("Incorrect billingPeriod ${subscription.billingPeriod}")
                    }
                }

                subscription.isTrialProduct -> {
                    // A trial needs a regular entry, one that is neither paid nor trial, to show
                    // beside it. first throws NoSuchElementException if there is none.
                    val regularSubscription = subscriptions.first { !it.isSubscriptionProduct && !it.isTrialProduct }

                    product.bindProduct(subscription, regularSubscription)

                    // The date is today plus the trial length, e.g. a 7-day trial started March 1
                    // shows March 8.
                    tvCancelAnytime.text = getString(
                        R.string.paywall_change_price,
                        today().plusDays(subscription.trialDaysCount.toLong()).format(DATE_FORMATTER)
                    )
                }
            }

            layoutContent.fadeIn()

            tvRestorePurchase.isVisible = provideScreenData()?.screenConfig?.restorePurchase == "on"

            pulsarContainer.isVisible = true
            PulseAnimationContainer.a(pulsarContainer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenHost().registerListener(this, this)

        binding.apply {
            ivSkip.setOnClickListener { onSkipButtonClicked() }
            ivBack.apply {
                isVisible = provideScreenData()?.screenConfig?.showBackButton == true
                setOnClickListener { onBackButtonClicked() }
            }

            btnContinue.setOnClickListener(continueListener)
            tvRestorePurchase.setOnClickListener(restoreListener)
        }

        val stateFlow = viewModel().state()
        val owner = viewLifecycleOwner
        // Collects only while the view is at least STARTED and stops when the view lifecycle is
        // destroyed.
        val lifecycleFlow = stateFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            lifecycleFlow.collect(unlockFlowCollector())
        }
    }
}
