package app.ui3

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import app.dispatch3.DispatchListener
import app.hydration2.HydrationPresenter
import fling.FlingUpdateListener
import kotlin.jvm.functions.Function0
import offset.OffsetHolder

// The fling mode of GestureListener (mode 1), whose HydrationPresenter target is still out of the build;
// it moves back into GestureListener when that class compiles.
/**
 * mode picks the behaviour: 1 treats target as a HydrationPresenter for flings, 0 treats it as a
 * nullable callback for taps, and any other mode defers to the base listener.
 */
internal class GestureListenerPending(
    private val mode: Int,
    private val target: Any?
) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = when (mode) {
        1 -> {
            val presenter = target as HydrationPresenter
            val cutOutYPosition = e2.y
            val cutoutShape = FloatValueHolder().apply {
                value = cutOutYPosition
            }
            val offsetHolder = OffsetHolder().apply {
                offsetY = cutOutYPosition
            }
            presenter.prepare()
            // velocityY is negated, so an upward swipe (negative velocityY) starts with a positive
            // value. Listeners are attached before start() because adding one while running
            // throws.
            presenter.animation = FlingAnimation(cutoutShape).apply {
                val startVelocity = -velocityY
                setStartVelocity(startVelocity)
                val updateListener = FlingUpdateListener(target = offsetHolder, view = presenter)
                addUpdateListener(updateListener)
                val dispatchListener = DispatchListener(mode = 1, presenter)
                addEndListener(dispatchListener)
                start()
            }
            // Returning true consumes the fling so no other handler sees it.
            true
        }
        else -> super.onFling(e1, e2, velocityX, velocityY)
    }
}
