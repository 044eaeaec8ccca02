/*
 * View-binding counterpart of the Compose bottom sheet base: the dialog's sheet expands on view
 * creation, SheetStateExpander holds it open while resumed, and onSheetCreated is signalled from
 * the view's insets callback.
 */
package app.ui.compose2

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import fasteasy.dailyburn.fastingtracker.R
import ui.binding.ViewBindingFragment
import app.ui.insets.doOnApplyWindowInsets
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet screen with view binding that opens expanded.
 */
abstract class ViewBindingBottomSheetFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private val expandCallback = SheetStateExpander(2)

    final override fun getTheme(): Int = R.style.Theme_Fasting_BottomSheetDialog_WithKeyboard

    /**
     * Open unlike the other hooks; an override that skips super loses the expansion and the
     * onSheetCreated signal.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)

        // No design_bottom_sheet view leaves the behavior null and the callback never attached.
        bottomSheetBehavior = bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // onSheetCreated follows the insets callback rather than running here directly, so its
        // timing and repeats follow doOnApplyWindowInsets.
        view.doOnApplyWindowInsets { _, _, _, _ ->
            onSheetCreated()
        }
    }

    open fun onSheetCreated() {
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetBehavior = null
    }

    final override fun onResume() {
        super.onResume()
        bottomSheetBehavior?.addBottomSheetCallback(expandCallback)
    }

    final override fun onPause() {
        super.onPause()
        bottomSheetBehavior?.removeBottomSheetCallback(expandCallback)
    }
}
