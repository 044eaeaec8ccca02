/*
 * Lets the user drag the snackbar view upward, fading it as it goes. On release it either slides
 * the view out, passing the snackbar to the end action, or springs it back. Each event goes to the
 * gesture detector first.
 */
package app.ui3

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref.FloatRef
import app.hilt.fragment.SwitchLambda
import com.google.android.material.snackbar.Snackbar

class SwipeDismissTouchListener(
    val gestureDetector: GestureDetector,
    val pointY: FloatRef,
    val snackbar: Snackbar
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Drag handling runs only when the detector reports the event as unconsumed.
        if (!gestureDetector.onTouchEvent(event)) {
            val layoutParams = v.layoutParams as? ViewGroup.MarginLayoutParams
            val topMargin = layoutParams?.topMargin ?: 0
            // How far up the view sits relative to its full hide distance. For example,
            // translationY -60 with height 100 and margin 20 gives 0.5.
            val fraction = v.translationY / -(v.height + topMargin).toFloat()
            val currentY = event.rawY

            when (event.action) {
                MotionEvent.ACTION_DOWN -> pointY.element = currentY
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Past a quarter of the distance it slides out; otherwise it returns to
                    // translationY 0 and full alpha.
                    if (fraction > 0.25) {
                        SnackbarHelper.animateSlide(v, false, SwitchLambda(20, snackbar))
                    } else {
                        SnackbarHelper.animateSlide(v, true, null)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Only upward drags move the view. Alpha uses the fraction from before this
                    // move, so it trails the position by one event.
                    if (currentY < pointY.element) {
                        v.translationY = currentY - pointY.element
                        v.alpha = 1.0f - fraction
                    }
                }
            }
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true
    }
}
