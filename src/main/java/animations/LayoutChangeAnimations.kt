package animations

import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.ViewGroup

/**
 * Animates the next layout change of this group (views shown, hidden or moved). A negative
 * duration keeps the transition's own.
 */
fun ViewGroup.animateLayoutChange(duration: Long = -1L, transition: Transition = AutoTransition()) {
    TransitionManager.beginDelayedTransition(this, if (duration >= 0) transition.setDuration(duration) else transition)
}
