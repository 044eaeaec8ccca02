package app.ui.animation

import app.content.AnimationSpec

/**
 * Equivalent to AnimateValueAction with the value fixed at 0.0f.
 */
class AnimateZeroAction(
    private val host: AnimationHost,
    private val spec: AnimationSpec,
) {

    // Animates the host's value back to zero.
    suspend operator fun invoke() {
        host.runner.animate(0.0f, spec)
    }
}
