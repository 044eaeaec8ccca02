/*
 * Applies Boolean flow values to the email screen's views, with caseIndex fixed at construction
 * picking the behaviour. Case 0 enables or disables the next button. Case 1 and every other value
 * animate the layout, toggle the progress bar, hide the next button while loading and disable skip
 * and back. Each value is cast to Boolean, so a null or non-Boolean emission throws.
 */
package app.onboarding.email

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.FragmentEnterEmailBinding
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import animations.animateLayoutChange
import kotlin.coroutines.coroutineContext

// Case 0 toggles the next button; the other cases show progress and lock the inputs
class EmailStateCollector(
    val binding: FragmentEnterEmailBinding,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val enabled = value as Boolean
                binding.btnNext.isEnabled = enabled
            }
            1 -> {
                // ensureActive throws CancellationException if the collecting coroutine was
                // cancelled, so no view is touched afterwards; case 0 has no such check.
                coroutineContext.ensureActive()
                val loading = value as Boolean
                binding.root.animateLayoutChange()
                binding.progressBar.isVisible = loading
                // !loading.not() equals loading: the next button is hidden, keeping its space, exactly while
                // progress shows.
                binding.btnNext.isInvisible = !loading.not()
                // Example: loading true gives inputsEnabled false, so skip and back stay disabled
                // while the progress bar shows, and false re-enables them.
                val inputsEnabled = loading.not()
                binding.ivSkip.isEnabled = inputsEnabled
                binding.ivBack.isEnabled = inputsEnabled
            }
            else -> {
                // Identical to case 1; case 2, used by collectNextState, lands here.
                coroutineContext.ensureActive()
                val loading = value as Boolean
                binding.root.animateLayoutChange()
                binding.progressBar.isVisible = loading
                binding.btnNext.isInvisible = !loading.not()
                val inputsEnabled = loading.not()
                binding.ivSkip.isEnabled = inputsEnabled
                binding.ivBack.isEnabled = inputsEnabled
            }
        }
    }
}
