/*
 * Click handler whose position picks the action: 0 and 1 both signal a reload and launch the
 * start-plan load on the view model, and any other position starts a purchase.
 */
package app.payment.upgradeplan

import android.view.View
import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanFragment

class UpgradePlanClickListener(
    private val fragment: UpgradePlanFragment,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.position) {
            0 -> {
                fragment.onReloadRequested()
                val viewModel = fragment.viewModel
                viewModel.launch { upgradePlanLoadLambda(viewModel) }
            }

            1 -> {
                fragment.onReloadRequested()
                val viewModel = fragment.viewModel
                viewModel.launch { upgradePlanLoadLambda(viewModel) }
            }

            else -> {
                val product = fragment.selectedProduct
                // With no selected product the click does nothing.
                if (product != null) {
                    // A null purchaseSource becomes an empty string for both tracking and the
                    // purchase call.
                    fragment.trackPurchaseClick(fragment.purchaseSource ?: "")
                    val purchaseManager = fragment.getPurchaseManager()
                    purchaseManager.launchPurchase(product, fragment.purchaseSource ?: "", 5)
                }
            }
        }
    }
}
