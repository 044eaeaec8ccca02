package app.coroutines2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import checks.NullChecks

/**
 * Deferred action selected by [kind]; for kind 1 it sets [lowerBound] as the new lower bound of the
 * captured animatable, keeping its upper bound.
 */
class BoundsUpdateAction(
    val owner: Any?,
    val lowerBound: Float,
    val kind: Int,
) : () -> Unit
{
    override fun invoke() = run()

    fun run()
    {
        // Kind 0 only checks owner for null; every other kind changes the animatable's bounds.
        when (kind) {
            0 -> {
                NullChecks.requireValue(owner)
                // lowerBound is a non-null Float, so this condition always holds.
                if (null != lowerBound) {
                    NullChecks.requireValue(owner)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = owner as Animatable<Float, AnimationVector1D>
                // Passing only lowerBound leaves the upper bound at its current value.
                animatable.updateBounds(lowerBound = lowerBound)
            }
        }
    }
}
