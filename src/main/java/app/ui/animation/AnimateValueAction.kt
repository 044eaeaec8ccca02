/*
 * Suspends while the host's runner animates toward a fixed target value using the given spec.
 */
package app.ui.animation

import app.content.AnimationSpec

class AnimateValueAction(
    private val host: AnimationHost,
    private val value: Float,
    private val spec: AnimationSpec,
) {
    suspend operator fun invoke() {
        host.runner.animate(value, spec)
    }
}
