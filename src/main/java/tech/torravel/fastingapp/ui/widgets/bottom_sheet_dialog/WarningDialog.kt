/*
 * Bottom sheet that reads an AccountDialogType from its arguments and uses its resources for the
 * confirm label and the title; the cancel label keeps whatever the layout defines. Cancel pops the
 * back stack with no result, while confirm publishes a result first.
 */
package tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.ui.compose2.ViewBindingBottomSheetFragment
import app.lormebex.BundleExtras
import app.binding.WarningDialogBinding
import app.dialog.AccountDialogType
import java.io.Serializable

internal class WarningDialog : ViewBindingBottomSheetFragment<WarningDialogBinding>() {

    /**
     * A null container picks the one-argument inflate; otherwise false keeps the inflater from
     * attaching the view to the container.
     */
    override fun createBinding(container: ViewGroup?): WarningDialogBinding {
        val inflater = layoutInflater
        // The binding's static inflate methods are looked up and invoked by reflection
        return if (container == null) {
            WarningDialogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as WarningDialogBinding
        } else {
            WarningDialogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as WarningDialogBinding
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        val bundle = requireArguments()
        // API 33 and above go through BundleExtras.getArgType; older versions read "arg_type"
        // directly and throw ClassCastException for a value of another class.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleExtras.getArgType(bundle)
        } else {
            bundle.getSerializable("arg_type") as AccountDialogType?
        }
        // A missing type throws NullPointerException naming AccountDialogType before any view is
        // set.
        if (serializable == null) {
            throw NullPointerException("${AccountDialogType::class.java.name} is null")
        }
        val type = serializable as AccountDialogType

        val confirmText = getString(type.buttonResId)
        binding.btnConfirm.text = confirmText

        val titleText = getString(type.messageResId)
        binding.tvTitle.text = titleText

        // Only the back stack changes here, so listeners waiting on key_warning_dialog receive
        // nothing when cancel is pressed.
        val cancelListener = View.OnClickListener { findNavController().popBackStack() }
        binding.btnCancel.setOnClickListener(cancelListener)
        binding.btnConfirm.setOnClickListener {
            // Listeners subscribe to "key_warning_dialog"; the bundle carries a true flag under
            // "arg_confirm".
            setFragmentResult("key_warning_dialog", bundleOf("arg_confirm" to true))
            findNavController().popBackStack()
        }
    }
}
