/*
 * Handles paywall button clicks by id: 0 logs a restore click event, such as
 * paywall__restore__click for screen name paywall, then asks paymentViewModel to restore
 * purchases; any other id tracks and buys the screenKey product.
 */
package app.paywall.ui

import android.view.View

/**
 * Click listener for the restore button (id=0) and the product button (any other id).
 */
internal class PaywallClickListener(
    private val fragment: BaseUnlockFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                fragment.trackEvent(
                    fragment.analyticsTracker,
                    "%s__restore__click".format(fragment.screenName)
                )
                fragment.paymentViewModel.restorePurchases()
            }
            else -> {
                val key = fragment.screenKey
                // A null screenKey makes the click do nothing, with no tracking.
                if (key != null) {
                    fragment.trackProductClick(key)
                    fragment.paymentViewModel.buyProduct(key)
                }
            }
        }
    }
}
