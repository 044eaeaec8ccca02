/*
 * Treats a finger lift anywhere from 24 dp left of the EditText's right padding to its right edge
 * as a tap on the right drawable. It runs the callback and consumes that event, and every other
 * touch passes through.
 */
package app.pedometer.util

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import dimens.dpToPx

class DrawableRightClickListener(
    private val editText: EditText,
    private val callback: () -> Unit
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val rightDrawableBounds = editText.width - editText.paddingRight -
                dpToPx(24).toInt()
            if (event.x >= rightDrawableBounds) {
                callback()
                return true
            }
        }
        return false
    }
}
