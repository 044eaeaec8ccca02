/*
 * Handles fragment results for the weight history screen, selected by an integer code. Code 0
 * reads the picked weight, saves it with the current date-time and reloads the history, and it
 * also runs the view model's saved-weight hook as a separate, non-silent request. Any other code
 * forwards the result to the notification permission handler inside the fragment's lifecycle
 * scope, with WeightHistoryAction code 1 as its follow-up.
 */
package app.weight.history

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryFragment
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryViewModel
import utils.currentDateTime
import viewmodel.launchRequest

// [action] 0 handles the picked weight, anything else the notification permission result.
class WeightHistoryResultListener(
    private val fragment: WeightHistoryFragment,
    private val action: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        when (action) {
            0 -> {
                // The picker returns a Double under arg_value, and it is narrowed to Float for the
                // save call.
                val newGoal = result.getDouble("arg_value").toFloat()

                val vm: WeightHistoryViewModel = fragment.viewModel

                vm.launchRequest(isSilentLoading = true) {
                    val saveDate = currentDateTime()
                    vm.saveUserWeightInteractor.updateHydrationGoal(saveDate, newGoal)
                    vm.loadWeightHistory()
                }

                vm.launchRequest(isSilentLoading = false) {
                    vm.onWeightSaved()
                }
            }
            else -> {
                fragment.lifecycleScope.launch {
                    fragment.notificationPermissionHandler.handleResult(
                        result,
                        WeightHistoryAction(fragment, 1)
                    )
                }
            }
        }
    }
}
