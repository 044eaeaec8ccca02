/*
 * Gesture listener that, only in mode 0, treats target as a no-argument function and calls it on a
 * confirmed single tap; other modes add nothing.
 */
package app.ui3

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.jvm.functions.Function0

internal class GestureListener(
    private val mode: Int,
    private val target: Any?
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = when (mode) {
        0 -> {
            (target as Function0<*>?)?.invoke()
            super.onSingleTapConfirmed(e)
        }
        else -> super.onSingleTapConfirmed(e)
    }
}
