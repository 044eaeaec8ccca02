package ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import fragments.BaseFragmentWithPlanDialog

/**
 * A [BaseFragmentWithPlanDialog] with support for [ViewBinding].
 *
 * Subclasses implement [createBinding]; the result is kept in [binding] from [onCreateView] until [onDestroyView].
 */
abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragmentWithPlanDialog() {
    protected abstract fun createBinding(container: ViewGroup?): VB

    protected var binding: VB? = null

    /**
     * Final, so every subclass builds its view through createBinding rather than overriding this.
     */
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
        // Overrides that still need binding must use it before calling super, since it is null
        // once this returns.
        binding = null
    }
}
