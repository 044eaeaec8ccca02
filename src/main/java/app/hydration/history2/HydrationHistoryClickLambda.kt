/*
 * A zero-argument callback for the hydration history fragment whose result depends on kind. It
 * either returns a new history adapter, wired to a CallbackLambda with id 27 and the fragment, or
 * it runs a side effect and returns Unit. The Any return type lets one class serve both as an
 * adapter factory and as a plain action.
 */
package app.hydration.history2

import androidx.navigation.fragment.findNavController
import callbacks.CallbackLambda
import dialogs.requestNavigationPermissionDeniedDialog
import fasteasy.dailyburn.fastingtracker.R
import host.HostActivity
import hydrationhistory.HydrationHistoryAdapter
import kotlin.jvm.internal.Lambda
import navigation.safeNavigate
import tech.torravel.fastingapp.ui.hydration.history.HydrationHistoryFragment

class HydrationHistoryClickLambda(
    private val fragment: HydrationHistoryFragment,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {
    // 0 builds the history adapter, 1 is the permission callback, anything else opens hydration
    override fun invoke(): Any =
        when (kind) {
            0 -> HydrationHistoryAdapter(HydrationHistoryAdapter.diffCallback, CallbackLambda(27, fragment))

            1 -> {
                val context = fragment.context
                // With no attached context the dialog is skipped. The cast assumes the hosting
                // activity is a HostActivity.
                if (context != null) {
                    (context as HostActivity).requestNavigationPermissionDeniedDialog()
                }
                Unit
            }

            else -> {
                fragment.findNavController().safeNavigate(R.id.action_hydration_history_to_hydration)
                Unit
            }
        }
}
