/*
 * Emits GeneratingState fractions of maxValue, one per step with a pause after each, to animate
 * progress over an integer range; cancelling its coroutine ends it at the next pause.
 */
package app.viewmodel

import app.debugmenu3.DebugGenerationState
import app.debugmenu3.GeneratingState
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.min

class AnimateProgressJob(
    private val stepsCount: Int,
    private val fromValue: Int,
    private val toValue: Int,
    private val onProgress: (DebugGenerationState) -> Unit,
    private val maxValue: Int,
) {

    suspend fun run() {
        val diff = abs(fromValue - toValue)
        val animationSteps = min(stepsCount, diff)
        if (animationSteps <= 0) return
        // Ceiling division: diff 100 and step 10 give 10 iterations, hence 400 ms per pause.
        val iterations = (diff + animationSteps - 1) / animationSteps

        // Walks from toValue up to (but not including) fromValue, spreading about 4 seconds over the steps.
        (toValue until fromValue step animationSteps).forEach { progress ->
            onProgress(GeneratingState(progress.toFloat() / maxValue))
            delay((4000 / iterations.toLong()))
        }
    }

}
