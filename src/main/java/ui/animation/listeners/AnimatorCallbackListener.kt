/*
 * Adapts an animator listener so that the end of an animation calls a stored no-argument function,
 * while start and cancel fall back to the adapter's default handling.
 */
package ui.animation.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

// One listener type shared by several animations; callbackKind selects the target's behaviour
class AnimatorCallbackListener(
    private val callbackKind: Int,
    private val callbackTarget: Any,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (callbackKind) {
            else -> {
                // The target must be a no-argument function; any other object makes the end event
                // throw ClassCastException.
                val callback = callbackTarget as () -> Any?
                callback()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (callbackKind) {
            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (callbackKind) {
            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }
}
