/*
 * Base screen for a sign-up question that shows a group of selectable items built by a lazily
 * created controller. On view creation it sets the title and the optional skip icon, attaches the
 * controller to the container, and adjusts the first and last item margins. It then toggles the
 * bottom views once sizes are known and keeps the shown selection in step with the sign-up state
 * while the view is started. Subclasses supply the title and may override the selected index,
 * host, skipping, title autosizing and the dim hook.
 */
package ui.selector

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentBaseSelectorBinding
import app.hilt.fragment.SwitchLambda
import androidx.lifecycle.flowWithLifecycle
import androidx.core.widget.TextViewCompat
import androidx.core.widget.AutoSizeableTextView
import app.ui6.LayoutChangeListener
import dimens.dpToPx
import androidx.core.view.updateLayoutParams
import androidx.core.view.children
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import ui.selector.api.SelectorController
import ui.selector.api.SelectorGroupController
import ui.selector.api.SelectorListener
import ui.selector.mode.DimmingSelector
import app.onboarding.flow.SignUpBaseFragment

abstract class BaseSelectorFragment<T> : SignUpBaseFragment<FragmentBaseSelectorBinding>(), SelectorListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The default -1 matches no child, because getChildAt(-1) returns null, so setOtherItemsAlpha
     * then treats every item as an other item.
     */
    open val selectedIndex: Int = -1
    val selfRef: BaseSelectorFragment<T> = this
    var isDimmed: Boolean = false
        private set

    /**
     * Created on the first read of controller, which casts it to SelectorController; onViewCreated
     * and setOtherItemsAlpha also cast it to SelectorGroupController, so the object must implement
     * both.
     */
    private val selectorController = lazy(SwitchLambda(3, this))

    /** The selector's callback: the fragment itself, or a delegate (UnfortunatelyFragment's MultiSelectReasonsDelegate). */
    open val selectorHost: Any get() {
        return selfRef
    }

    val controller: SelectorController
        get() = selectorController.value as SelectorController

    abstract val titleRes: Int

    open fun shouldAutoSizeTitle(): Boolean {
        return false
    }

    val itemHorizontalSpacing: Int = 12.dpToPx.toInt()

    val itemVerticalSpacing: Int = 16.dpToPx.toInt()

    /**
     * Does nothing unless selectorHost is a DimmingSelector, and only exactly 0.6f counts as
     * dimming. With 0.6f every item but selectedIndex gets alpha 0.6 and is deselected, and
     * onDimmed runs last. With 1f the selected item is deselected, and the others return to alpha
     * 1 with their selection kept.
     */
    fun setOtherItemsAlpha(alpha: Float) {
        if (selectorHost is DimmingSelector) {
            val selectedView = (controller as SelectorGroupController).groupView().getChildAt(selectedIndex)
            isDimmed = alpha == 0.6f
            if (selectedView?.isSelected == true && !isDimmed) {
                selectedView.isSelected = false
            }
            val group = (controller as SelectorGroupController).groupView()
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val otherChild = group.getChildAt(i)
                if (i != selectedIndex) {
                    otherChild.alpha = alpha
                    if (alpha == 0.6f) {
                        otherChild.isSelected = false
                    }
                }
            }

            if (alpha == 0.6f) {
                onDimmed()
            }
        }
    }

    /**
     * Hook for subclasses that runs after the other items are dimmed to 0.6; it is empty by
     * default.
     */
    open fun onDimmed() {
    }

    fun setSubtitleRes(n: Int) {
        binding.tvSubtitle.setText(n)
        binding.tvSubtitle.visibility = View.VISIBLE
    }

    /**
     * A skippable question shows the skip icon: it moves the flow on and leaves the answer as it
     * is (null when never picked).
     */
    open val skippable: Boolean = false

    fun setContinueButtonVisible(visible: Boolean) {
        binding.btnContinue.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(titleRes)
        if (skippable) {
            binding.ivSkip.visibility = View.VISIBLE
            binding.ivSkip.setOnClickListener {
                trackScreenView()
                viewModel.openNextScreen()
            }
        }
        val selectGroupContainer = view.findViewById<ViewGroup>(R.id.select_group_container)
        // Throws if the layout has no select_group_container. The margin steps below call first()
        // and last() on the group, so attach must leave at least one child; with a single child,
        // that child gets both the 20dp top margin and the 24dp bottom margin.
        controller.attach(this, selectGroupContainer!!, itemHorizontalSpacing, itemVerticalSpacing)
        (controller as SelectorGroupController).groupView().children.last()
            .updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = 24.dpToPx.toInt() }
        (controller as SelectorGroupController).groupView().children.first()
            .updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = 20.dpToPx.toInt() }
        val root = binding.root
        // Measured heights are valid only after a finished layout with none pending; otherwise a
        // LayoutChangeListener on the root handles it after layout.
        if (root.isLaidOut && !root.isLayoutRequested) {
            run {
                // The bottom views show when the scroll view is shorter than its content: svItem
                // at 500px with a container of 800px shows them, and the reverse hides them.
                // vBottom is touched only while the continue button is visible.
                if (binding.btnContinue.visibility == View.VISIBLE) {
                    binding.vBottom.visibility =
                        if (binding.svItem.measuredHeight < binding.selectGroupContainer.measuredHeight) View.VISIBLE else View.GONE
                }
                binding.vBottomAlpha.visibility =
                    if (binding.svItem.measuredHeight < binding.selectGroupContainer.measuredHeight) View.VISIBLE else View.GONE
            }
        } else {
            root.addOnLayoutChangeListener(LayoutChangeListener(this, binding))
        }
        val uiState = signUpViewModel.state
        val lifecycleOwner = viewLifecycleOwner
        // Collection pauses below STARTED and ends with the view lifecycle scope. Passing true to
        // SelectionCollector drops repeated equal states, so controller.syncSelection runs only
        // when the state changes.
        val stateFlow = uiState.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            SelectionCollector(stateFlow, true, this@BaseSelectorFragment)
        }
        if (shouldAutoSizeTitle()) {
            // Autosizing then fits the title within at most two lines.
            binding.tvTitle.setMaxLines(2)
            val title = binding.tvTitle
            val minTextSize = 8.dpToPx.toInt()
            val maxTextSize = 32.dpToPx.toInt()
            // Platform autosizing needs API 27. Below that, only an AutoSizeableTextView title is
            // resized. Sizes run 8 to 32 converted with toPx, in steps of 1, and unit 0 is
            // TypedValue's pixel unit, so the converted values are not scaled again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, minTextSize, maxTextSize, 1, 0)
            } else if (title is AutoSizeableTextView) {
                title.setAutoSizeTextTypeUniformWithConfiguration(
                    minTextSize,
                    maxTextSize,
                    1,
                    0
                )
            }
        }
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    override fun createBinding(parent: ViewGroup?): FragmentBaseSelectorBinding {
        val inflater = layoutInflater
        // With no parent the one-argument inflate is used. Otherwise the parent supplies layout
        // params, and false keeps the root from being attached to it.
        val inflate = if (parent == null) {
            FragmentBaseSelectorBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentBaseSelectorBinding
        } else {
            FragmentBaseSelectorBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, parent, false) as FragmentBaseSelectorBinding
        }
        return inflate
    }
}
