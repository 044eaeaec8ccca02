package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The padding a view had when [applyWindowInsets] was called on it.
 */
data class InitialPadding(val start: Int, val top: Int, val end: Int, val bottom: Int)

/**
 * Calls [block] with the system bar insets, the view's initial padding and the view each time
 * insets are applied to [view]; the insets [block] returns stay as the system bar insets passed on.
 */
fun applyWindowInsets(view: View, block: (insets: Insets, padding: InitialPadding, view: View) -> Insets) {
    val padding = InitialPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
        val systemBars = WindowInsetsCompat.Type.systemBars()
        val remaining = block(windowInsets.getInsets(systemBars), padding, v)
        WindowInsetsCompat.Builder(windowInsets).setInsets(systemBars, remaining).build()
    }
    ViewCompat.requestApplyInsets(view)
}
