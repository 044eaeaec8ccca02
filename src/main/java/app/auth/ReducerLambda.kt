/*
 * Turns a load error from the insights screen into a visible error state. It picks a message,
 * hides the list and shimmer, and shows a composed error view. caseIndex selects the body and
 * captured supplies the fragment; any index other than 26 throws.
 */
package app.auth

import android.view.View
import app.insights4.InsightsFragment
import contentlist.LoadingErrorContent
import app.binding.FragmentInsightsBinding
import errors.AppError
import errors.AppError.NetworkError
import fasteasy.dailyburn.fastingtracker.R
import kotlin.jvm.internal.Lambda
import app.core2.NetworkChecker

// One lambda body per caseIndex: kind 26 is the insights tab's error container (InsightsFragment collects its load
// errors into it); the other kinds wait in ReducerLambdaPending until their callers compile.
@Suppress("UNCHECKED_CAST")
class ReducerLambda(val caseIndex: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? = when (caseIndex) {
        26 -> {
            val error = p0 as AppError
            val fragment = captured as InsightsFragment
            // The server message is shown only when the error is not a network error and the
            // device reports being online. Otherwise the user is asked to check their connection.
            val message = if (error !is NetworkError && NetworkChecker(fragment.requireContext()).isOnline()) {
                fragment.requireContext().getString(R.string.server_error_message)
            } else {
                fragment.requireContext().getString(R.string.check_internet_connection)
            }
            // binding!! throws if the fragment has no view, so this must run while the view
            // exists.
            val binding = fragment.binding!! as FragmentInsightsBinding
            binding.recyclerView.visibility = View.GONE
            binding.errorContainer.visibility = View.VISIBLE
            binding.shimmerContainer.visibility = View.GONE
            binding.errorContainer.setContent {
                LoadingErrorContent(message, binding, fragment)
            }
            true
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
