/*
 * Click handler that sends the current texts of the key and value fields to its owner's
 * onUpdateAction, even when they are empty.
 */
package app.debugmenu2

import android.view.View
import android.widget.EditText

internal class UpdateValueClickListener(
    val owner: RemoteConfigValueItem,
    val keyEditText: EditText,
    val valueEditText: EditText,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.onUpdateAction(keyEditText.text.toString(), valueEditText.text.toString())
    }
}
