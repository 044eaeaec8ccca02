package app.hydration2

import android.view.GestureDetector
import androidx.dynamicanimation.animation.DynamicAnimation

/**
 * A ValuePicker's gesture state: the detector its touches go through, the scroll listener it sets
 * while attached, and the fling animation running, which stopFling cancels.
 */
class GestureHolder {
    var detector: GestureDetector? = null

    var scrollListener: ((Float) -> Unit)? = null

    var animation: DynamicAnimation<*>? = null

    fun stopFling() {
        animation?.cancel()
        animation = null
    }
}
