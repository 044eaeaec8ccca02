package tech.torravel.fitapps_core_android.ui.widgets.swipe_reveal_layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * Stand-in: the tree shows only this class's name, its place in the swipe rows' layouts and setCompact.
 * Written from its callers (the swipe rows of the fasting, weight and hydration histories): a row whose last child
 * (the main view) slides towards the start when swiped, revealing the first child (the actions laid at the end
 * behind it). A release past half the actions' width leaves it open, otherwise it closes.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var compact = false

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child == mainView()

        override fun getViewHorizontalDragRange(child: View) = revealWidth()

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) =
            left.coerceIn(paddingLeft - revealWidth(), paddingLeft)

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val open = paddingLeft - releasedChild.left > revealWidth() / 2
            dragHelper.settleCapturedViewAt(if (open) paddingLeft - revealWidth() else paddingLeft, releasedChild.top)
            invalidate()
        }
    })

    /** Only the callers' call is known (false, the rows' look): the flag is kept and changes nothing else. */
    fun setCompact(compact: Boolean) {
        this.compact = compact
    }

    private fun mainView(): View? = if (childCount > 1) getChildAt(childCount - 1) else null

    private fun revealWidth() = if (childCount > 1) getChildAt(0).width else 0

    override fun onInterceptTouchEvent(ev: MotionEvent) = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
