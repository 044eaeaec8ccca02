package utils

import android.view.View

/**
 * Shows the view by fading it in from transparent; a view already shown opaque is left as it is.
 */
fun View.fadeIn() {
    if (visibility == View.VISIBLE && alpha == 1f) return
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300L).start()
}
