/*
 * Applies flow values to the guides email screen's views, and the mode fixed at construction picks
 * which view each value updates. Each value is cast without a check, so the source flow must carry
 * the type its mode expects or the cast throws ClassCastException.
 */
package app.payment.guides

import android.view.View
import app.binding.GuidesEmailBinding
import coroutine.core.l0_2
import gq.j_2
import kotlin.coroutines.coroutineContext
import oc.ViewBindings

// mode 0: next button enabled state, 1 and 2: progress visibility, otherwise: email text
class EmailUiStateCollector(
    public final val binding: GuidesEmailBinding,
    public final val mode: Int,
) : j_2<Any?> {
    public override suspend fun b(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 is the only branch that skips the l0_2.x0 call made before the other
                // branches act.
                val enable = value as Boolean
                binding.btnNext.isEnabled = enable
            }
            1 -> {
                l0_2.x0(coroutineContext)
                val show = value as Boolean
                ViewBindings.animateChanges(binding.root, 0L, null, 3)
                binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
                // The button is set to INVISIBLE rather than GONE, so it keeps its layout space.
                // For example, true gives progress VISIBLE and button INVISIBLE; false gives
                // progress GONE and button VISIBLE.
                binding.btnNext.visibility = if (!show) View.VISIBLE else View.INVISIBLE
            }
            2 -> {
                l0_2.x0(coroutineContext)
                // This branch behaves exactly like mode 1 and is the mode
                // ContentVisibilityFlowCollector passes.
                val visible = value as Boolean
                ViewBindings.animateChanges(binding.root, 0L, null, 3)
                binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
                binding.btnNext.visibility = if (!visible) View.VISIBLE else View.INVISIBLE
            }
            else -> {
                l0_2.x0(coroutineContext)
                // This branch runs for any mode other than 0, 1 or 2, such as 3 from
                // EmailErrorTextFlowCollector, and each value replaces the field's text.
                val email = value as String
                binding.etEmail.setText(email)
            }
        }
    }
}
