/*
 * Handles the weight history screen's one-argument callbacks, selected by an integer code. Code 0
 * gates the add-weight flow behind freemium access, then opens the weight picker through
 * WeightHistoryAction code 2. Code 1 reloads the history as a silent request. Any other code
 * treats the argument as an AppError and either switches the screen to its no-internet state or
 * passes the view model's error flow to the shared error collector.
 */
package app.weight.history

import androidx.core.view.isVisible
import app.binding.WeightHistoryFragmentBinding
import errors.AppError
import errors.NetworkError
import extensions.collectErrors
import freemium.FreemiumFeature
import network.isInternetConnected
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryFragment
import viewmodel.launchRequest

// [action] 0 handles the add-weight click, 1 the retry click, anything else a request error.
class WeightHistoryClickHandler(
    private val fragment: WeightHistoryFragment,
    private val action: Int,
) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        when (action) {
            0 -> {
                fragment.freemiumManager.executeWithAccess(
                    FreemiumFeature.WEIGHT_HISTORY,
                    WeightHistoryAction(fragment, 2)
                )
                return Unit
            }
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.launchRequest(isSilentLoading = true) {
                    viewModel.loadWeightHistory()
                }
                return Unit
            }
            else -> {
                val error = value as AppError

                // A missing connection also leads to the offline view, so an error raised while
                // offline is shown as no internet even when it is not a NetworkError.
                if (error is NetworkError || !fragment.requireContext().isInternetConnected()) {
                    val view = fragment.viewBinding!! as WeightHistoryFragmentBinding

                    view.run {
                        viewNoInternet.isVisible = true
                        recyclerView.isVisible = false
                        viewEmptyState.isVisible = false
                    }
                    return true
                } else {
                    fragment.collectErrors(fragment.viewModel.errors, null)
                    return true
                }
            }
        }
    }
}
