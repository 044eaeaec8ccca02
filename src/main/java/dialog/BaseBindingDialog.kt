package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content is a view binding: subclasses build it in [createBinding], and [binding] holds it from
 * onCreateView until onDestroyView.
 */
abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {

    private var currentBinding: VB? = null

    val binding: VB
        get() = currentBinding ?: throw IllegalStateException("The binding is read outside the dialog's view")

    abstract fun createBinding(parent: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = createBinding(container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
