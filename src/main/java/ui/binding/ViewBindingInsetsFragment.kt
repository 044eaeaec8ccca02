package ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import insets.applyWindowInsets

/**
 * A [Fragment] with support for [ViewBinding].
 * Subclasses implement [createBinding]; the result is kept in [binding] from [onCreateView] until [onDestroyView].
 *
 * Window insets and the display cutout are applied through [setContentPadding].
 */
abstract class ViewBindingInsetsFragment<VB : ViewBinding> : Fragment() {
    protected abstract fun createBinding(container: ViewGroup?): VB

    var binding: VB? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = createBinding(container)
        return binding!!.root
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // The view is still non-null here, so the listener can be detached and no callback reaches
        // this fragment afterwards.
        view?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With consumesInsets() true, top and bottom come from the insets and start and end from
        // the padding passed in; otherwise all four sides are set to 0.
        applyWindowInsets(view) { insets, padding, _ ->
            if (consumesInsets())
                setContentPadding(
                    padding.start,
                    insets.top,
                    padding.end,
                    insets.bottom,
                )
            else
                setContentPadding(0, 0, 0, 0)

            insets
        }
        // Runs once, after the listener is set. rootWindowInsets is null until the decor view is
        // attached, and then this step is skipped. A later insets callback replaces this padding.
        requireActivity().window.decorView.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(it).displayCutout?.let(::setContentPadding)
        }
    }

    /**
     * Whether this fragment consumes window insets.
     * @return `false` by default.
     */
    open fun consumesInsets(): Boolean = false

    /**
     * Sets the padding of the content view.
     *
     * By default, this is [view].
     */
    protected open fun setContentPadding(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int,
    ) {
        // Does nothing while view is null.
        view?.setPadding(start, top, end, bottom)
    }

    /**
     * Hands each side's safe inset to the open overload, so overrides receive cutout padding too.
     */
    private fun setContentPadding(cutout: DisplayCutoutCompat) =
        setContentPadding(
            cutout.safeInsetLeft,
            cutout.safeInsetTop,
            cutout.safeInsetRight,
            cutout.safeInsetBottom,
        )
}
