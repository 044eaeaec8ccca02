/*
 * Keeps a list of text views and one global-layout listener that calls updateTextSize on the first
 * view at each layout pass. When the observed lifecycle is destroyed, the listener is detached and
 * the list is emptied.
 */
package tech.torravel.fastingapp.util

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class TextResizeHandler : DefaultLifecycleObserver {
    val observedViews = mutableListOf<TextView>()
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        observedViews.firstOrNull()?.updateTextSize()
    }

    fun removeLayoutListener() {
        observedViews.firstOrNull()?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        observedViews.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        removeLayoutListener()
    }
}
