/*
 * Guards data deletion behind typing a confirmation word, the localized R.string.delete. The send
 * button is enabled only while the input matches that word ignoring case. Pressing send posts the
 * DELETE_DATA_CONFIRMED fragment result with an empty bundle and dismisses. Cancel dismisses with
 * no result. A load analytics event is tracked when the view is created.
 */
package tech.torravel.fastingapp.ui.profile.delete_data

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import basedialog.ViewBindingDialog
import app.binding.DialogDeleteDataBinding
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject

class DeleteDataDialog : HiltDeleteDataDialogBase<DialogDeleteDataBinding>() {

    /**
     * Field-injected and first read in onViewCreated, so injection must be done by then.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun createBinding(container: ViewGroup?): DialogDeleteDataBinding {
        // The binding is created through the generated static inflate methods
        val inflater = layoutInflater
        val binding = if (container == null) {
            DialogDeleteDataBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            DialogDeleteDataBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false)
        }
        return binding as DialogDeleteDataBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsTracker.trackEvent("personal_details__delete_data__load")

        // One string feeds the hint, the message and the comparison, so all three match in every
        // locale.
        val mustBeInput = getString(R.string.delete)

        binding.etDelete.hint = getString(R.string.dialog_delete_data_confirm, mustBeInput)
        binding.txtMessage.text = getString(R.string.dialog_delete_data_message, mustBeInput)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.etDelete.doAfterTextChanged {
            // "DELETE" matches "delete", but no trimming is done, so a trailing space leaves send
            // disabled.
            binding.btnSend.isEnabled = binding.etDelete.text.toString().equals(mustBeInput, true)
        }
        binding.btnSend.setOnClickListener {
            // The result carries no data; listeners act on the key alone.
            setFragmentResult(DELETE_DATA_CONFIRMED, bundleOf())
            dismiss()
        }
    }
}
