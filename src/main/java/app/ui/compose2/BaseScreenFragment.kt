package app.ui.compose2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import app.navigation.AppNavigator

/**
 * A [ScreenFragment] whose view comes from a [ViewBinding].
 *
 * Subclasses implement [createBinding]; the result is kept from [onCreateView] until
 * [onDestroyView]. Window insets reach the content through [setContentPadding].
 */
abstract class BaseScreenFragment<VB : ViewBinding> : ScreenFragment() {

    abstract fun createBinding(container: ViewGroup?): VB

    var viewBinding: VB? = null

    /**
     * Valid between onCreateView and onDestroyView only.
     */
    val binding: VB
        get() = viewBinding!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = createBinding(container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            setContentPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }

    /**
     * Sets the padding of the content view; by default the binding's root.
     */
    open fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        viewBinding?.root?.setPadding(left, top, right, bottom)
    }

    /**
     * Shows an error of the screen's view model in the app's error dialog (AppNavigator.showError).
     */
    fun showError(error: Any?) {
        AppNavigator().showError(requireActivity(), error)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
