/*
 * Bottom sheet that reads a DiscardPasswordDialogType from its arguments and fills the title,
 * description and both button labels from that type's string resources. Cancel only pops the back
 * stack and sends no result; confirm publishes a result and then pops. createBinding supplies the
 * binding before onViewCreated uses it.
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
import app.binding.LongWarningDialogBinding
import app.dialog.DiscardPasswordDialogType
import java.io.Serializable

internal class LongWarningDialog : ViewBindingBottomSheetFragment<LongWarningDialogBinding>() {

    /**
     * Without a container the one-argument inflate is used; with one, the three-argument form
     * passes false so the fragment, not the inflater, attaches the view.
     */
    override fun createBinding(container: ViewGroup?): LongWarningDialogBinding {
        val inflater = layoutInflater
        // The binding's static inflate methods are looked up and invoked by reflection
        return if (container == null) {
            LongWarningDialogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as LongWarningDialogBinding
        } else {
            LongWarningDialogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as LongWarningDialogBinding
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        val bundle = requireArguments()
        // On API 33 and above the type is fetched through BundleExtras.getSubType; older versions
        // read the "type" key directly, where a value of another class throws ClassCastException.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleExtras.getSubType(bundle)
        } else {
            bundle.getSerializable("type") as DiscardPasswordDialogType?
        }
        // A missing type fails fast with a NullPointerException that names the expected class,
        // before any view is filled.
        if (serializable == null) {
            throw NullPointerException("${DiscardPasswordDialogType::class.java.name} is null")
        }
        val type = serializable as DiscardPasswordDialogType

        val confirmText = getString(type.confirmResId)
        binding.btnConfirm.text = confirmText

        val cancelText = getString(type.cancelResId)
        binding.btnCancel.text = cancelText

        val titleText = getString(type.titleResId)
        binding.tvTitle.text = titleText

        val descriptionText = getString(type.descriptionResId)
        binding.tvDescription.text = descriptionText

        binding.btnCancel.setOnClickListener { findNavController().popBackStack() }
        binding.btnConfirm.setOnClickListener {
            // Listeners subscribe to "key_long_warning_dialog"; the flag inside is "arg_confirm".
            setFragmentResult("key_long_warning_dialog", bundleOf("arg_confirm" to true))
            findNavController().popBackStack()
        }
    }
}
