/*
 * A promo paywall screen built on BaseBindingFragment. renderProducts shows the most expensive
 * subscription's price struck through, the cheapest subscription's price as a weekly figure, and
 * the cheapest one's full price as billed text. onViewCreated registers the fragment with its
 * screen host, posts confetti, wires the skip, back, continue and restore clicks, and collects
 * productsState through PromoUnlockCollector only while the view lifecycle is at least STARTED.
 * showLoading and showRestoreLoading swap a button area for a progress bar.
 */
package tech.torravel.fastingapp.ui.payment.promo_v1_c

import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import billing2.BillingPeriod
import billing2.Product
import billing2.Subscription
import app.binding.FragmentPromoUnlockC1Binding
import app.util.roundToScale
import utils.fadeIn as fadeContent
import extensions.formatPrice
import fasteasy.dailyburn.fastingtracker.R
import java.math.RoundingMode
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import promo.BaseBindingFragment
import promo.PromoUnlockClickListener
import promo.PromoUnlockCollector
import runnables.ConfettiRunnable
import dimens.dpToPx
import spans.setSpanOnText

class PromoUnlockC1Fragment : BaseBindingFragment<FragmentPromoUnlockC1Binding>() {

    val starIcons = arrayOf(
        R.drawable.ic_star_1,
        R.drawable.ic_star_2,
        R.drawable.ic_star_3,
        R.drawable.ic_star_4
    )

    override val showHeader: Boolean = true

    override fun renderProducts(
        subscriptions: List<Subscription>,
        inAppProducts: List<Product>
    ) = with(binding!!) {
        // maxBy and minBy throw on an empty list, so subscriptions must hold at least one item. On
        // equal prices, the first such item wins.
        val mostExpensive = subscriptions.maxBy { it.price }
        val cheapest = subscriptions.minBy { it.price }
        // The padding spaces sit inside the string, and the strikethrough covers the whole string
        // including them.
        val fullPrice = " ${
            mostExpensive.price.formatPrice(
                mostExpensive.currencyCode,
                32
            )
        } "
        val fullPriceSpanned = SpannableString(fullPrice).apply {
            setSpanOnText(fullPrice, StrikethroughSpan())
        }
        this.tvFullPrice.setText(fullPriceSpanned)

        // Number of weeks in the billing period
        val weeksInPeriod = when (cheapest.billingPeriod) {
            BillingPeriod.MONTHLY -> 4
            BillingPeriod.THREE_MONTHS -> 13
            BillingPeriod.SIX_MONTHS -> 26
            BillingPeriod.YEARLY -> 52
            else -> 1
        }
        // Example: a yearly price of 59.99 / 52 = 1.1536…, which rounds HALF_UP at scale 2 to
        // 1.15.
        val pricePerWeek = (cheapest.price / weeksInPeriod)
            .roundToScale(2, RoundingMode.HALF_UP)
        val pricePerWeekText = pricePerWeek.formatPrice(
            cheapest.currencyCode,
            32
        ).toString()
        // Only the price substring is resized to 26dp. The rest of the formatted string keeps the
        // view's own size.
        val weekPriceSpanned = SpannableString(
            getString(
                R.string.paywall_price_per_week,
                pricePerWeekText
            )
        )
            .apply { setSpanOnText(pricePerWeekText, AbsoluteSizeSpan(26.dpToPx.toInt(), false)) }
        this.tvPricePerWeek.setText(weekPriceSpanned)

        // This always uses the cheapest subscription's full price, whatever its billing period.
        this.tvBilledAnnually.text =
            getString(
                R.string.paywall_billed_annually,
                cheapest.price.formatPrice(
                    cheapest.currencyCode,
                    32
                ).toString()
            )
    }

    /**
     * The lowest price is chosen by the same rule as renderProducts. The result is null when the
     * state or its subscription list is null, and an empty list throws.
     */
    override fun getCheapestProductId(): String? {
        return viewModel().productsState.value?.subscriptions
            ?.minBy { it.price }?.productId
    }

    override fun showLoading(show: Boolean) = with(binding!!) {
        rootLayout.fadeContent()
        // isInvisible keeps the container's space in the layout while the progress bar shows, so
        // the layout does not shift.
        pulsarContainer.isInvisible = show
        progressBarContinue.isVisible = show
    }

    override fun showRestoreLoading(show: Boolean) = with(binding!!) {
        rootLayout.fadeContent()
        tvRestorePurchase.isInvisible = show
        progressBarRestore.isVisible = show
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenHost().registerListener(this, this)

        binding!!.apply {
            // Posting runs the confetti after the view is attached and laid out, not during
            // onViewCreated.
            confetti.post(ConfettiRunnable(22, this@PromoUnlockC1Fragment))
            // The same listener class serves both skip and back, which are told apart by the 0 and
            // 1 passed in.
            ivSkip.setOnClickListener(PromoUnlockClickListener(this@PromoUnlockC1Fragment, 0))
            ivBack.apply {
                // The same argument key drives isPreviousScreenPayment. A missing argument counts
                // as false, so the back button shows.
                isGone = arguments?.getBoolean("arg_previous_screen_is_payment") ?: false
                setOnClickListener(PromoUnlockClickListener(this@PromoUnlockC1Fragment, 1))
            }
            btnContinue.setOnClickListener(continueClickListener)
            tvRestorePurchase.setOnClickListener(restoreClickListener)

            val stateFlow = viewModel().productsState
            val lifecycleOwner = viewLifecycleOwner
            // The flow is collected only while the view lifecycle is at least STARTED and stops
            // when it drops below that. Launching in viewLifecycleOwner's scope cancels the
            // collection when the view is destroyed.
            val lifecycleFlow = stateFlow.flowWithLifecycle(
                lifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
            lifecycleOwner.lifecycleScope.launch(
                EmptyCoroutineContext,
                block = PromoUnlockCollector(lifecycleFlow, false, null, this@PromoUnlockC1Fragment)
            )
        }
    }

    /**
     * With a container, inflation uses it for layout params but does not attach, leaving
     * attachment to the fragment machinery. Without one, inflation has no parent.
     */
    override fun createBinding(container: ViewGroup?): FragmentPromoUnlockC1Binding =
        if (container == null) {
            FragmentPromoUnlockC1Binding.inflate(layoutInflater)
        } else {
            FragmentPromoUnlockC1Binding.inflate(layoutInflater, container, false)
        }

    override val isPreviousScreenPayment: Boolean
        get() = arguments?.getBoolean("arg_previous_screen_is_payment") ?: false
}
