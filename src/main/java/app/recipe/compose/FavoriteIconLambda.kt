package app.recipe.compose

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import kotlin.math.abs
import tech.torravel.fitapps_valuepicker.ValuePicker

/**
 * The scroll ValuePicker.scrollToIndex runs: it centres the item at index, at once or (state true)
 * animated like the picker's settle animation (200 ms per half item of distance, at most 3 s),
 * keeping the animator in the picker's duration holder so the next scroll or touch cancels it.
 */
class FavoriteIconLambda(private val state: Boolean) : (ValuePicker, Int) -> Unit {
    override fun invoke(picker: ValuePicker, index: Int) {
        val target = index * picker.itemHeight
        if (!state) {
            picker.scrollTo(target, true)
            return
        }
        val duration = (abs(picker.scrollValue - target) / (picker.itemHeight / 2) * 200).toLong()
        picker.durationHolder.animator = ValueAnimator.ofFloat(picker.scrollValue, target).apply {
            this.duration = duration.coerceIn(0L, 3000L)
            interpolator = DecelerateInterpolator()
            addUpdateListener { picker.scrollTo(it.animatedValue as Float, true) }
            start()
        }
    }
}
