/*
 * Runs one animation of an Animatable as a suspend block. It seeds the Animatable with the start
 * velocity and target, then animates a separate AnimationState while a kind 0 MultiActionLambda
 * copies each frame back and clamps it to the bounds. It reports whether the animation finished or
 * hit a bound, and it ends the Animatable's animation on both completion and cancellation.
 */
package app.content

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.copy
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class MutateStateLambda<T, V : AnimationVector>(
    private val stateHolder: Animatable<T, V>,
    private val payload: T,
    private val priority: Animation<T, V>,
    private val duration: Long,
    private val mutation: ((Animatable<T, V>) -> Unit)?
) : suspend () -> AnimationResult<T, V> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): AnimationResult<T, V> {
        try {
            // payload is converted into the starting velocity vector.
            stateHolder.internalState.velocityVector = stateHolder.typeConverter.convertToVector(payload)
            stateHolder.targetValue = priority.targetValue
            stateHolder.isRunning = true
            val internalState = stateHolder.internalState
            // endState copies the current state but gets its own velocity vector, so frame updates
            // do not write into the Animatable's vector.
            val endState = AnimationState(
                internalState.typeConverter,
                internalState.value,
                internalState.velocityVector.copy(),
                internalState.lastFrameTimeNanos,
                Long.MIN_VALUE,
                internalState.isRunning
            )
            // Set when the animation was stopped at a bound.
            val clampingNeeded = Ref.BooleanRef()
            // Each frame goes through kind 0 of MultiActionLambda, which sets clampingNeeded and
            // cancels the animation when a bound is hit.
            endState.animate(
                priority,
                duration,
                MultiActionLambda(stateHolder, endState, mutation, clampingNeeded, 0) as AnimationScope<T, V>.() -> Unit
            )
            val endReason = if (clampingNeeded.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            stateHolder.endAnimation()
            return AnimationResult(endState, endReason)
        } catch (e: CancellationException) {
            stateHolder.endAnimation()
            throw e
        }
    }
}
