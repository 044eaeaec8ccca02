/*
 * Keeps a bottom sheet from being pulled down: registered on a BottomSheetBehavior, it answers the
 * start of a drag by putting the sheet back to its expanded state.
 */
package userfield

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetExpandCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val kind: Int = 0
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide progress is ignored; only state changes matter.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Both kinds act alike: when newState is 1 (dragging), the sheet is set back to 3
        // (expanded).
        when (kind) {
            0 -> {
                if (newState == 1) {
                    behavior.state = 3
                }
            }
            else -> {
                if (newState == 1) {
                    behavior.state = 3
                }
            }
        }
    }
}
