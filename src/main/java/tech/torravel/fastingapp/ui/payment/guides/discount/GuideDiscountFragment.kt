/*
 * Shows a discount offer for guide in-app products. When products load, the three cheapest fill
 * the price view: the cheapest is the one offered and its id is reported through
 * selectedProductId. applyFlag swaps the continue and skip buttons for a progress bar while the
 * flag is on. Close and continue clicks each log their own analytics event.
 */
package tech.torravel.fastingapp.ui.payment.guides.discount

import analytics.AnalyticsKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import billing2.InAppProduct
import billing2.Product
import app.currency.CurrencyFormatter
import events.logEvent
import extensions.beginDelayedTransition
import extensions.calculatePercent
import fasteasy.dailyburn.fastingtracker.R
import format.percentFormat
import ui.guide.GuideDiscountHiltBase
import payment.ControllerType
import tech.torravel.fastingapp.databinding.FragmentGuideDiscountBinding
import transition.ContentTransition

class GuideDiscountFragment : GuideDiscountHiltBase<FragmentGuideDiscountBinding>() {

    override val screenName = "ob_guides_discount"

    override val controllerType = ControllerType.DISCOUNT

    var selectedProduct: InAppProduct? = null

    override val selectedProductId: String?
        get() = selectedProduct?.id

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivSkip.setOnClickListener { onCloseClick() }
        binding.btnContinue.setOnClickListener(continueClickListener)
    }

    override fun createBinding(parent: ViewGroup?): FragmentGuideDiscountBinding = if (parent == null) {
        FragmentGuideDiscountBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentGuideDiscountBinding
    } else {
        FragmentGuideDiscountBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, parent, false) as FragmentGuideDiscountBinding
    }

    override fun onProductsLoaded(
        subscriptions: List<Product>,
        inAppProducts: List<InAppProduct>
    ) {
        // Sorting ascending by price fixes the roles by index. At least three in-app products are
        // needed; with fewer, the index reads below throw IndexOutOfBoundsException.
        val sortedList = inAppProducts.sortedWith(compareBy { it.price })

        val defaultSku = sortedList[0]
        val crossPriceSku = sortedList[1]
        val fullPriceSku = sortedList[2]

        // Kept so selectedProductId names the offered product. It stays null until products load.
        selectedProduct = defaultSku
        // The discount shown is the cheapest product measured against the third-cheapest, not
        // against the middle one whose price is crossed out.
        val discountPercent = defaultSku.calculatePercent(fullPriceSku).percentFormat()

        binding.root.beginDelayedTransition(transition = ContentTransition())
        binding.tvDiscountMessage.text = getString(R.string.guide_discount_active_message, discountPercent)
        with(binding.viewPrices) {
            setCrossedPrice(CurrencyFormatter.format(crossPriceSku))
            setFullPrice(getString(R.string.guide_full_price, CurrencyFormatter.format(fullPriceSku)))
            setCurrentPrice(CurrencyFormatter.format(defaultSku))
            setSavePercentText(getString(R.string.guide_full_save_percent, discountPercent))
        }
        // Prices replace the progress bar only after every text is set, so partly filled prices
        // are never visible.
        binding.progressBar.visibility = View.GONE
        binding.viewPrices.visibility = View.VISIBLE
    }

    fun onCloseClick() {
        analyticsTracker.logEvent("unlock_ob_guide_discount__close__click")
    }

    /**
     * This screen's view tracking logs the continue-click event with the guide properties.
     */
    override fun trackScreenView() {
        analyticsTracker.logEvent(
            "unlock_ob_guide_discount__continue__click",
            properties = AnalyticsKeys.guideProperties()
        )
    }

    /**
     * While the flag is on, continue and skip turn invisible but keep their layout space, and the
     * progress bar shows. Turning it off hides the bar again (GONE).
     */
    override fun applyFlag(isFlagOn: Boolean) {
        binding.root.beginDelayedTransition()
        with(binding.btnContinue) {
            isInvisible = isFlagOn
        }
        binding.progressBar.isVisible = isFlagOn
        with(binding.ivSkip) {
            isInvisible = isFlagOn
        }
    }

    override fun applyInsets(left: Int, top: Int, right: Int, bottom: Int) {
        // The whole root view takes the insets as padding. Nothing happens when there is no view.
        view?.setPadding(left, top, right, bottom)
    }
}
