/*
 * Waits for the view to be attached to a window, then reads the root window insets once and passes
 * four side values to the callback, using the inset API that fits the platform version.
 */
package app.ui3

import android.os.Build
import android.view.View
import insets.InsetsCallback

class InsetsAttachListener(
    val view: View,
    val callback: InsetsCallback
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(attachedView: View) {
        // Unregistering first makes this run on the first attach only; if rootWindowInsets is null
        // then, nothing is ever reported.
        view.removeOnAttachStateChangeListener(this)

        attachedView.rootWindowInsets?.let { insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                // Type mask 15: system bars and IME
                val bars = insets.getInsets(15)
                // The callback gets the values in left, right, bottom, top order in both branches.
                callback.onInsets(
                    bars.left,
                    bars.right,
                    bars.bottom,
                    bars.top,
                )

            } else {
                // On older releases bottom comes from the system window insets, while left, right
                // and top come from the stable insets.
                @Suppress("DEPRECATION")
                val left = insets.stableInsetLeft
                @Suppress("DEPRECATION")
                val right = insets.stableInsetRight
                @Suppress("DEPRECATION")
                val bottom = insets.systemWindowInsetBottom
                @Suppress("DEPRECATION")
                val top = insets.stableInsetTop
                callback.onInsets(
                    left,
                    right,
                    bottom,
                    top,
                )
            }
        }

    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
