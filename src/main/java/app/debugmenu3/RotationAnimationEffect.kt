/*
 * Spins a rotation value through one full turn over 500 ms, then snaps it back to 0 so the next
 * run starts again from zero.
 */
package app.debugmenu3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class RotationAnimationEffect(private val rotation: Animatable<Float, AnimationVector1D>) {
    suspend fun run() {
        rotation.animateTo(
            targetValue = 360f,
            animationSpec = tween(500)
        )
        rotation.snapTo(0f)
    }
}
