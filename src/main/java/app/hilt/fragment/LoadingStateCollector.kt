/*
 * Applies each Boolean from a flow to the enter-email binding. The kind passed at construction is
 * fixed and selects the branch, so a single instance always performs the same update.
 */
package app.hilt.fragment

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.FragmentEnterEmailABinding
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

// kind 0 toggles the next button, other kinds show the loading state
class LoadingStateCollector(
    private val binding: FragmentEnterEmailABinding,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Throws CancellationException once the collecting coroutine is cancelled, so no
                // view is touched after cancellation.
                coroutineContext.ensureActive()
                // Any non-Boolean value fails this cast.
                val value = value as Boolean;
                binding.btnNext.isEnabled = value

            }
            1 -> {
                coroutineContext.ensureActive()
                val isLoading = value as Boolean
                binding.root.animateChanges()
                binding.progressBar.isVisible = isLoading
                // isInvisible keeps btnNext's layout space, while isVisible = false on progressBar
                // uses GONE. For example, true shows progress, hides next in place and disables
                // back.
                binding.btnNext.isInvisible = isLoading
                binding.ivBack.isEnabled = !isLoading
            }
            else -> {
                coroutineContext.ensureActive()
                val isLoading = value as Boolean
                binding.root.animateChanges()
                binding.progressBar.isVisible = isLoading
                binding.btnNext.isInvisible = isLoading
                binding.ivBack.isEnabled = !isLoading
            }
        }
    }
}
