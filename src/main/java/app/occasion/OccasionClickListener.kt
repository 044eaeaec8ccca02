package app.occasion

import android.view.View
import app.ui5.AppUtils
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.RenteRenFragment

/**
 * Click listener for the buttons of RenteRenFragment; [index] selects the action.
 */
class OccasionClickListener(
    val index: Int,
    val fragment: RenteRenFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Index 0 forwards to the view model; every other index, negatives included, acts on the
        // navigation controller.
        when (index) {

            0 -> {
                // Continue
                fragment.viewModel.onContinueClicked()
            }

            else -> {
                // Acts on the fragment's navigation controller
                AppUtils.findNavController(fragment).l()
            }
        }
    }
}
