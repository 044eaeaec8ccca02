/*
 * Shows the debug menu's progress bar for true and hides it for false, working through the menu
 * fragment's view binding.
 */
package app.debug3

import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import android.view.View
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.ensureActive
import databinding.BottomSheetDebugMenuBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class ProgressBarVisibilityCollector(
    private val fragment: BaseDebugMenuInitializer<*>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        coroutineContext.ensureActive()
        // Skipped when the menu fragment is absent, has no view, or its view lifecycle is
        // destroyed, so the binding of a closed sheet is never touched.
        fragment.debugMenuFragment?.let { dialog ->
            if (dialog.view != null &&
                dialog.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED
            ) {
                (dialog.viewBinding!! as BottomSheetDebugMenuBinding).layoutProgressBar.apply {
                    visibility = if (value) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
