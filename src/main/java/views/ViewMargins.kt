package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams

/**
 * Written from its callers (RemindersFragment, FastingPlanPreviewFragment, which pass the bottom
 * inset): sets the given margins of the view, the others stay as they are.
 */
fun View.updateMargins(
    left: Int = marginLeft,
    top: Int = marginTop,
    right: Int = marginRight,
    bottom: Int = marginBottom,
) = updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(left, top, right, bottom) }
