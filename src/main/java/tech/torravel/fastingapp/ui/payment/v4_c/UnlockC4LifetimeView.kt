package tech.torravel.fastingapp.ui.payment.v4_c

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.UnlockLifetimeBinding
import billing2.InAppProduct
import extensions.createSelectedColorStateList
import extensions.formatPrice
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in from its callers (FragmentUnlockC4Binding's optional product_fourth, ClickDispatcher's kind 12 that selects
 * it): the fourth card of the C4 paywall, a one-time (lifetime) product with its price, tinted like UnlockC4View
 * while selected.
 */
class UnlockC4LifetimeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding = UnlockLifetimeBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_product)
        backgroundTintList = context.createSelectedColorStateList(android.R.color.transparent, R.color.color_secondary)
    }

    fun bindProduct(product: InAppProduct) {
        binding.tvLifetimePrice.text = product.price.formatPrice(product.currencyCode)
    }
}
