package ui.animation.listeners

import android.view.View

/**
 * Click handler of a label entry (ConfigurableElement): the entry hands it the label's view, then
 * calls [onClick] on each tap (ViewClickListener kind 7).
 */
abstract class LabelAnchor {
    var anchorView: View? = null

    abstract fun onClick()
}
