/*
 * Reacts to edits in text fields, with the integer kind given at construction choosing the
 * behaviour and how target and extra are cast. Kind 5 strips spaces and passes the text to the
 * callback in extra; kinds outside 0 to 5 reformat a unit field on each keystroke; the rest do
 * nothing.
 */
package app.auth

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.input.UnitInputField

/**
 * Shared text watcher; [type] selects which screen it serves and what [target] and [extra] hold.
 */
class FieldTextWatcher(val target: Any, val type: Int, val extra: Any?) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            // Kinds 3 and 4 wait in FieldTextWatcherPending until their targets' forms compile.
            5 -> {
                if (editable?.contains(" ") == true) {
                    val email = editable.toString().replace(" ", "")
                    val editText = target as EditText
                    editText.setText(email)
                    editText.setSelection(email.length)
                    (extra as ((String) -> Unit)?)?.invoke(email)
                } else {
                    (extra as ((String) -> Unit)?)?.invoke(editable.toString())
                }
            }
            else -> Unit
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            // Kinds 0-4 wait in FieldTextWatcherPending until their screens and field compile.
            0, 1, 2, 3, 4, 5 -> Unit
            else -> {
                val editText = extra as EditText
                val inputField = target as UnitInputField
                val selectedText = inputField.normalizeInput(text.toString())
                inputField.applyValue(selectedText)
                val error = editText.error
                val formattedText = inputField.formatUnit(selectedText)
                // Detaching the field's own watcher keeps setText from re-running this formatting;
                // the saved error is put back after the text is replaced.
                editText.removeTextChangedListener(inputField.textWatcher)
                editText.setText(formattedText)
                editText.error = error
                editText.addTextChangedListener(inputField.textWatcher)
                UnitInputField.moveCursorAfterNumber(editText)
            }
        }
    }
}
