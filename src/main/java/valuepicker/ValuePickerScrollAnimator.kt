/*
 * Animates a value picker's scroll position to its selected item. The running animator is kept so
 * that the next call can cancel it.
 */
package valuepicker

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import app.holder.BaseHolder as AnimatorBase
import kotlin.math.abs
import tech.torravel.fitapps_valuepicker.ValuePicker

class ValuePickerScrollAnimator : AnimatorBase() {

    fun animateToSelectedIndex(valuePicker: ValuePicker) {
        // With no selection, the method returns before any running animation is cancelled.
        val index = valuePicker.selectedItemIndex ?: return

        val targetScroll = index.toFloat() * valuePicker.itemHeight
        val itemHeight = valuePicker.itemHeight

        // The duration is 200 ms per half item of distance. With itemHeight 100, scroll 0 and
        // index 3, the target is 300 and the duration is 300 / 50 * 200 = 1200 ms.
        val duration =
            (abs(valuePicker.scrollValue - targetScroll) / (itemHeight / 2) * 200).toLong()
        val values = floatArrayOf(valuePicker.scrollValue.toFloat(), targetScroll)
        val interpolator = DecelerateInterpolator()

        // Replace any animation still running
        animator?.cancel()
        val valueAnimator = ValueAnimator.ofFloat(*values)
        valueAnimator.duration = duration
        valueAnimator.interpolator = interpolator
        valueAnimator.addUpdateListener {
            valuePicker.scrollTo(it.animatedValue as Float, true)
        }
        valueAnimator.start()
        animator = valueAnimator
    }
}
