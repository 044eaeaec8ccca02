/*
 * Handles a click on a MessageDialog button. It sets a "key_message_dialog" result on the parent
 * fragment manager, with "arg_confirmed" false for button index 0 and true for any other index,
 * then dismisses the dialog.
 */
package app.dialog.args

import android.view.View
import hilt.HiltViewModelUtils
import tech.torravel.fastingapp.ui.widgets.message_dialog.MessageDialog

internal class MessageDialogClickListener(private val dialog: MessageDialog, private val buttonIndex: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (buttonIndex == 0) {
            dialog.parentFragmentManager
                .setFragmentResult("key_message_dialog", HiltViewModelUtils.bundleOf("arg_confirmed" to false))
            dialog.dismiss()
        } else {
            dialog.parentFragmentManager
                .setFragmentResult("key_message_dialog", HiltViewModelUtils.bundleOf("arg_confirmed" to true))
            dialog.dismiss()
        }
    }
}
