package app.holder

import android.animation.ValueAnimator

/**
 * Holds the animator an owner last started, so the next start or a touch can cancel it
 * (ValuePickerScrollAnimator, app.range.DurationRangeHolder).
 */
abstract class BaseHolder {
    var animator: ValueAnimator? = null
}
