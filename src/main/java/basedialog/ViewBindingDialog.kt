package basedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose view comes from a [ViewBinding] (DeleteDataDialog's base).
 *
 * Subclasses implement [createBinding]; the result is kept in [viewBinding] from [onCreateView]
 * until [onDestroyView].
 */
abstract class ViewBindingDialog<VB : ViewBinding> : DialogFragment() {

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

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
