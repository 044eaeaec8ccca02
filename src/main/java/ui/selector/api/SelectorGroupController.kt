package ui.selector.api

import android.view.ViewGroup

/** A controller whose option views stand in one group view. */
interface SelectorGroupController {
    fun groupView(): ViewGroup
}
