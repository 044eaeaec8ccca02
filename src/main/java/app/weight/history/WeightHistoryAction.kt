/*
 * Bundles the weight history screen's no-argument callbacks into one function object whose integer
 * code picks the branch. Code 0 builds the list adapter, code 1 runs the notification permission
 * follow-up, and codes 2 and 3 open the user field picker with weight arguments. Any other code
 * asks the freemium manager to run code 3 once access to the weight history feature is granted.
 * Only code 0 returns a useful value, the adapter; every other branch returns Unit.
 */
package app.weight.history

import app.fasting.model.ProfileField
import app.shared.AppUtils
import extensions.handleNotificationPermission
import fasteasy.dailyburn.fastingtracker.R
import freemium.FreemiumFeature
import hilt.HiltContextWrapper
import navigation.navigateIfDestinationExists
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryFragment
import utils.findNavController

// [action] selects which of the screen's callbacks this instance runs:
// 0 creates the adapter, 1 follows up on the notification permission,
// 2 and 3 open the weight picker, anything else checks freemium access first.
class WeightHistoryAction(
    private val fragment: WeightHistoryFragment,
    private val action: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (action) {
            0 -> return WeightHistoryAdapter(fragment)
            1 -> {
                val context = fragment.context
                // Skips the permission follow-up when the fragment is detached and has no context.
                if (context != null) {
                    handleNotificationPermission(context as HiltContextWrapper)
                }
            }
            2, 3 -> {
                val navController = fragment.findNavController()
                val currentWeight = 74.0

                val args = AppUtils.createUserFieldArgs(
                    ProfileField.WEIGHT,
                    fragment.viewModel.weightUnit,
                    currentWeight
                )

                navController.navigateIfDestinationExists(
                    R.id.action_wight_history_to_user_field_picker_compose,
                    args
                )
            }
            else -> {
                fragment.freemiumManager.executeWithAccess(
                    FreemiumFeature.WEIGHT_HISTORY,
                    WeightHistoryAction(fragment, 3)
                )
            }
        }
        return Unit
    }
}
