package app.ui.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls [block] with the system bar insets (start, top, end, bottom) each time insets are applied
 * to this view, and asks for an insets pass now.
 */
fun View.doOnApplyWindowInsets(block: (start: Int, top: Int, end: Int, bottom: Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        block(if (rtl) bars.right else bars.left, bars.top, if (rtl) bars.left else bars.right, bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
