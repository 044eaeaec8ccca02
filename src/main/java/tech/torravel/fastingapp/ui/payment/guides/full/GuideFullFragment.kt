/*
 * Shows a guides paywall that offers one in-app product at a reduced price next to a higher
 * struck-through price and a percent discount. When products arrive, onProductsLoaded sorts them
 * by price, keeps the second most expensive as selectedProduct, and the base class reads it back
 * through selectedCurrency and selectedProductId. While the fragment is resumed it listens on the
 * guide info dialog's result key and answers any result with onContinueClicked; the listener is
 * cleared on pause. setLoading swaps the continue and skip controls for a progress bar.
 */
package tech.torravel.fastingapp.ui.payment.guides.full

import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import billing2.InAppProduct
import billing2.Subscription
import fasteasy.dailyburn.fastingtracker.R
import kotlin.math.roundToInt
import paywall.PaywallBindingFragment
import paywalltype.PaywallType
import app.currency.CurrencyFormatter.formatPrice
import spans.setSpanOnText
import app.binding.GuideFullBinding as FragmentGuideFullBinding
import tech.torravel.fastingapp.ui.payment.guides.info.GuideInfoDialog
import utils.calculateDiscount
import utils.fadeIn

class GuideFullFragment : PaywallBindingFragment<FragmentGuideFullBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val analyticsName: String = "ob_guides_full"
    override val paywallType: PaywallType = PaywallType.FULL

    /**
     * Null until onProductsLoaded runs, so both selectors below return null before products load.
     */
    var selectedProduct: InAppProduct? = null

    override fun createBinding(parent: ViewGroup?): FragmentGuideFullBinding {
        return FragmentGuideFullBinding.inflate(layoutInflater, parent, false)
    }

    override fun applyPadding(start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPadding(start, top, end, bottom)
    }

    override fun selectedCurrency(): String? {
        return selectedProduct?.currencyCode
    }

    override fun selectedProductId(): String? = selectedProduct?.productId

    override fun onPause() {
        super.onPause()
        // Clearing here and registering again in onResume means a result posted while paused is
        // held by the fragment manager and delivered once the listener is back.
        parentFragmentManager.clearFragmentResultListener(GuideInfoDialog.KEY_GUIDE_INFO_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        // Any result on this key counts as a continue click; the bundle contents are ignored.
        setFragmentResultListener(GuideInfoDialog.KEY_GUIDE_INFO_DIALOG) { _, _ ->
            onContinueClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivSkip.setOnClickListener { closePaywall(userUnlocked = false) }
            btnContinue.setOnClickListener(continueClickListener)
        }

    }

    override fun setLoading(isLoading: Boolean) {
        binding.root.fadeIn()
        binding.apply {
            // isInvisible keeps the button's layout space, so the screen does not shift while the
            // progress bar shows.
            btnContinue.isInvisible = isLoading
            progressBar.isGone = !isLoading
            ivSkip.isInvisible = isLoading
        }
    }

    override fun onContinueClicked() {
        // This override only logs the event and does not call super.
        analytics.logEvent("unlock_ob_guides_full__continue__click")
    }

    fun onCloseClicked() {
        analytics.logEvent("unlock_ob_guides_full__close__click")
    }

    override fun onProductsLoaded(subscriptions: List<Subscription>, inAppProducts: List<InAppProduct>) {
        // Ascending sort, so the last item is the priciest; with prices 5, 10 and 20 the selected
        // product is 10 and the struck price is 20.
        val sorted = inAppProducts.sortedBy { it.price }
        val selectedProduct = sorted[sorted.size - 2]
        val mostPopular = sorted.last()
        this.selectedProduct = selectedProduct
        // The fractional discount is rounded to a whole percent, so 39.6 becomes 40.
        val discountPercent = calculateDiscount(selectedProduct, mostPopular).roundToInt()
        binding.apply {
            root.fadeIn()
            // The padding spaces sit inside the span, so the strikethrough line runs a little past
            // the digits on both sides.
            val currentPrice = " ${formatPrice(mostPopular)} "
            val tmpPrice = formatPrice(selectedProduct)

            tvLowPrice.text = tmpPrice

            val spannable = SpannableString(currentPrice)

            spannable.setSpanOnText(currentPrice, StrikethroughSpan())

            tvHighPrice.text = spannable

            tvDiscountPercent.text = getString(
                R.string.guide_full_discount_percent,
                discountPercent
            )

            progressBar.isGone = true

            // The price group is revealed only after all three price texts are set.
            groupPrice.isVisible = true
        }
    }
}
