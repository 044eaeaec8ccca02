/*
 * Acts as both an error handler and a click handler for the category fragment. Errors go through
 * invoke with kind 0, and clicks go through onClick. LoadStateListener uses kind 1 for the
 * empty-favorites button, and kind 2 refreshes the adapter.
 */
package app.insights.category

import android.view.View
import errors.AppError
import errors.AppError.NetworkError
import androidx.navigation.fragment.NavHostFragment
import app.core2.NetworkChecker
import app.util2.UiHelpers
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment

// kind 0 handles errors, kind 1 navigates up, any other kind refreshes the list
class InsightsClickAction(private val fragment: InsightsCategoryFragment, private val kind: Int) :
    Function1<Any?, Any?> {

    fun onClick(v: View) {
        when (kind) {
            1 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }

            else -> {
                fragment.adapter.refresh()
            }
        }
    }

    override operator fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Input that is not an AppError throws ClassCastException here, so kind 0 must
                // only receive errors.
                val error: AppError = p as AppError
                if (error is NetworkError) {
                    fragment.showNoConnectionState()
                } else {
                    // For other errors a live network check decides: online collects the view
                    // model's error flow with an empty handler, offline shows the no-connection
                    // state.
                    val context = fragment.requireContext()
                    if (NetworkChecker(context).isOnline()) {
                        with(UiHelpers) { fragment.collectErrors(fragment.viewModel.errorsFlow()) {} }
                    } else {
                        fragment.showNoConnectionState()
                    }
                }
                // Kind 0 reports the error as handled with true, while the click kinds fall
                // through and return Unit.
                return true
            }

            1 -> onClick(p as View)
            else -> onClick(p as View)
        }
        return Unit
    }
}
