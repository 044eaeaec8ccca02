/*
 * Handles the unlock screen's two buttons. Action 0 starts the purchase and then tells the unlock
 * host to proceed, while any other action presses back.
 */
package app.ui.unlock

import android.view.View
import tech.torravel.fastingapp.ui.payment.internal_v1_c.InternalUnlockC1Fragment

class UnlockButtonClickListener(
    val fragment: InternalUnlockC1Fragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.run {
                initPurchase()
                unlockHost().proceed()
            }
            else -> fragment.run { requireActivity().onBackPressed() }
        }
    }
}
