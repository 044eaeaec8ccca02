package extensions

import android.view.View
import android.view.ViewGroup

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // Throws if the layout params are null or not MarginLayoutParams; null arguments keep
    // the current margin.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    // Setting the params again makes the view request a new layout, so the new margins are
    // applied.
    this.layoutParams = params
}

fun View.getStringFrom(index: Int): String {
    return context.getString(index)
}

/** Animates this group's next layout changes (the auth screens' progress bar and button swap). */
fun ViewGroup.beginDelayedTransition(transition: android.transition.Transition? = null) {
    android.transition.TransitionManager.beginDelayedTransition(this, transition)
}
