package extensions

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * Calls callback with the field's text after every edit; a null callback watches nothing.
 */
fun EditText.addTextChangedCallback(callback: ((String?) -> Unit)?) {
    doAfterTextChanged { callback?.invoke(it?.toString()) }
}
