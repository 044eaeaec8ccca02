/*
 * Compose bottom sheet base that opens fully expanded and, while resumed, snaps the sheet back to
 * expanded whenever it collapses or half-expands.
 */
package app.ui.compose2

import android.os.Bundle
import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class ComposeBottomSheetFragment : ComposeFragment() {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private val expandCallback = SheetStateExpander(0)

    final override fun getTheme(): Int = R.style.Theme_Fasting_BottomSheetDialog_WithKeyboard

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a design_bottom_sheet view in the dialog no behavior is kept, and the resume and
        // pause hooks do nothing.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheetBehavior = bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetBehavior = null
    }

    /**
     * The callback is attached only between onResume and onPause, so state changes while paused
     * are not corrected.
     */
    final override fun onResume() {
        super.onResume()
        bottomSheetBehavior?.addBottomSheetCallback(expandCallback)
    }

    final override fun onPause() {
        super.onPause()
        bottomSheetBehavior?.removeBottomSheetCallback(expandCallback)
    }
}
