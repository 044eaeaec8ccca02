/*
 * Waits for one layout pass of a selector fragment, then shows or hides its bottom views depending
 * on whether svItem measures shorter than selectGroupContainer.
 */
package app.ui6

import android.view.View
import androidx.core.view.isVisible
import app.binding.FragmentBaseSelectorBinding
import ui.selector.BaseSelectorFragment

/**
 * The type of target picks the branch: a View means holder is a TabView; a fragment means holder
 * is its binding.
 */
// The TabView branch waits in LayoutChangeListenerPending.kt.
internal class LayoutChangeListener private constructor(
    private val target: Any,
    private val holder: Any
) : View.OnLayoutChangeListener {

    /**
     * The fragment becomes target and its binding becomes holder, which selects the fragment
     * branch in onLayoutChange.
     */
    constructor(fragment: BaseSelectorFragment<*>, binding: FragmentBaseSelectorBinding) :
        this(fragment as Any, binding as Any)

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
        // Only a BaseSelectorFragment target does anything; any other target falls through
        // untouched.
        when (target) {
            is BaseSelectorFragment<*> -> {
                // Removing itself first makes the check run once per registration; later layout
                // passes are ignored.
                view.removeOnLayoutChangeListener(this)
                val defaultIndex = BaseSelectorFragment.DEFAULT_INDEX
                // Throws if viewBinding is null or is not a FragmentBaseSelectorBinding.
                val binding = target.viewBinding!! as FragmentBaseSelectorBinding
                // vBottom changes only while btnContinue is visible and otherwise keeps its
                // earlier visibility, unlike vBottomAlpha below. E.g. svItem 800 and group 1200
                // show both views; 1200 and 800 hide them.
                if (binding.btnContinue.isVisible) {
                    val holderBinding = holder as FragmentBaseSelectorBinding

                    holderBinding.vBottom.isVisible =
                        holderBinding.svItem.measuredHeight < holderBinding.selectGroupContainer.measuredHeight
                }
                val holderBinding = holder as FragmentBaseSelectorBinding

                holderBinding.vBottomAlpha.isVisible =
                    holderBinding.svItem.measuredHeight < holderBinding.selectGroupContainer.measuredHeight
            }
        }

    }
}
