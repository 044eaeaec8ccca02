package promo

import android.view.View
import androidx.viewbinding.ViewBinding
import billing2.InAppProduct
import billing2.Product
import billing2.Subscription
import unlock.UnlockBaseFragment

/**
 * The promo paywall's base (PromoUnlockC1Fragment's), written from its calls: the unlock paywalls' base
 * (UnlockBaseFragment) under the names the promo screen calls. Continue buys the product the screen names as the
 * cheapest; the screen keeps the padding the onboarding screens get.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : UnlockBaseFragment<VB>() {

    open val showHeader: Boolean = false

    open val isPreviousScreenPayment: Boolean = false

    override val analyticsName: String?
        get() = getCheapestProductId()

    val continueClickListener: View.OnClickListener
        get() = continueListener

    val restoreClickListener: View.OnClickListener
        get() = restoreListener

    abstract fun renderProducts(subscriptions: List<Subscription>, inAppProducts: List<Product>)

    abstract fun getCheapestProductId(): String?

    abstract fun showLoading(show: Boolean)

    abstract fun showRestoreLoading(show: Boolean)

    override fun onProductsLoaded(subscriptions: List<Subscription>, inAppProducts: List<InAppProduct>) =
        renderProducts(subscriptions, inAppProducts)

    override fun selectedProductId(): String? = getCheapestProductId()

    override fun setLoading(isLoading: Boolean) = showLoading(isLoading)

    override fun setRestoreLoading(isLoading: Boolean) = showRestoreLoading(isLoading)

    override fun applyPadding(start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPadding(start, top, end, bottom)
    }
}
