package app.paywall.ui

import app.util2.UiHelpers
import coroutine.core.l0_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for boolean values that updates the fragment's UI.
 * base=0: loading/button state, any other base: enables the root view while the value is false.
 */
internal class VisibilityCollector(
    private val fragment: BaseUnlockFragment,
    private val base: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        l0_2.x0(coroutineContext)
        when (base) {
            0 -> {
                val isVisible = value as Boolean
                // While an unlock is requested, the value drives the loading indicator. Otherwise
                // it enables or disables the buttons.
                if (fragment.isUnlockRequested) {
                    fragment.showLoading(isVisible)
                } else {
                    fragment.setButtonsEnabled(isVisible)
                }
            }
            else -> {
                val isVisible = value as Boolean
                // The view holder must be set whenever this collector receives a value.
                val binding = fragment.viewHolder!!.root
                // The root is enabled only while the value is false, so true disables the whole
                // view tree.
                UiHelpers.setEnabledRecursive(binding, !isVisible)
            }
        }
    }
}
