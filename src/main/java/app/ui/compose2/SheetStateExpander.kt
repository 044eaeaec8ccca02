/*
 * Callback that keeps a bottom sheet open, attached by the sheet fragment bases only while they
 * are resumed.
 */
package app.ui.compose2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Moves a collapsed or half-expanded sheet back to the expanded state. */
class SheetStateExpander(val type: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
            newState == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            // Looks the behavior up from the reporting view, so one instance can serve any sheet.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
