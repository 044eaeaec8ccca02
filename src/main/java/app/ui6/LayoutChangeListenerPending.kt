package app.ui6

import android.view.View

// LayoutChangeListener's TabView branch: TabView is not in the tree; this moves back into
// LayoutChangeListener when it is.
internal class LayoutChangeListenerPending private constructor(
    private val target: Any,
    private val holder: Any
) : View.OnLayoutChangeListener {

    /**
     * Order is swapped: the view becomes target, tabView the holder.
     */
    constructor(tabView: TabView, view: View) : this(view as Any, tabView as Any)

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (target) {
            is View -> {
                // Views that are not visible are skipped.
                if (target.visibility == View.VISIBLE)
                    (holder as TabView).onViewLaidOut(target)
            }
        }
    }
}
