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
                // A null or non-Boolean value throws ClassCastException.
                val enabled = value as Boolean
                binding.btnNext.isEnabled = enabled
            }
            1 -> {
                // Throws CancellationException if the collector was cancelled, so views are never
                // touched afterwards.
                coroutineContext.ensureActive()
                val b = value as Boolean
                binding.root.animateLayoutChange()
                binding.progressBar.isVisible = b
                // !b.not() equals b: the next button is hidden, keeping its space, exactly while
                // progress shows.
                binding.btnNext.isInvisible = !b.not()
                // Skip and back stay disabled while loading.
                val enabled2 = b.not()
                binding.ivSkip.isEnabled = enabled2
                binding.ivBack.isEnabled = enabled2
            }
            else -> {
                coroutineContext.ensureActive()
                val b = value as Boolean
                binding.root.animateLayoutChange()
                binding.progressBar.isVisible = b
                binding.btnNext.isInvisible = !b.not()
                val enabled2 = b.not()
                binding.ivSkip.isEnabled = enabled2
                binding.ivBack.isEnabled = enabled2
            }
        }
    }
}
