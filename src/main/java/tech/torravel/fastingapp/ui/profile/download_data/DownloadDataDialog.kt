/*
 * Bottom sheet that asks for an email address. It inflates its view binding and enables the send
 * button only while the email field holds text. Cancel dismisses the sheet. Send first clears
 * focus from the field, then hands the click to a ClickDispatcher built from the binding and this
 * dialog.
 */
package tech.torravel.fastingapp.ui.profile.download_data

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.compose2.ViewBindingBottomSheetFragment
import app.binding.DialogDownloadDataBinding
import extensions.addTextChangedCallback
import app.actions.ClickDispatcher

class DownloadDataDialog : ViewBindingBottomSheetFragment<DialogDownloadDataBinding>() {
    override fun createBinding(parent: ViewGroup?): DialogDownloadDataBinding {
        // With no parent the layout is inflated on its own; otherwise the parent supplies layout
        // params, but the view is not attached to it.
        return if (parent == null) {
            DialogDownloadDataBinding.inflate(layoutInflater)
        } else {
            DialogDownloadDataBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // Null or empty text disables the button.
            etEmail.addTextChangedCallback { text: String? -> btnSend.isEnabled = text?.isNotEmpty() == true }
            btnCancel.setOnClickListener { dismiss() }
            btnSend.setOnClickListener {
                etEmail.clearFocus()
                ClickDispatcher(this, 15, this@DownloadDataDialog).onClick(it)
            }
        }
    }

    companion object;
}
