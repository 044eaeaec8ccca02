package ui.selector.api

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Builds a selector fragment's option views into its container and keeps the shown selection in
 * step with the stored answer.
 */
interface SelectorController {
    fun attach(fragment: Fragment, container: ViewGroup, horizontalSpacing: Int, verticalSpacing: Int)

    /** Shows the stored answer as selected when nothing is selected yet. */
    fun syncSelection()
}
