/*
 * Keeps collected TextViews alongside a GlobalLayoutListener. D removes that listener through the
 * first view's tree observer, then empties the list.
 */
package app.core2

import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.collectors.GlobalLayoutListener

class ViewLifecycleObserver : DefaultLifecycleObserver {
    val views = mutableListOf<TextView>()
    private val layoutListener = GlobalLayoutListener(this, 1)

    override fun D(owner: LifecycleOwner) {
        views.firstOrNull()?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        views.clear()
    }
}
