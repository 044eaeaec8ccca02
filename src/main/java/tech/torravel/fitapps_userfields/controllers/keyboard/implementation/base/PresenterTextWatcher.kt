/*
 * Reformats an EditText on each text change using a presenter. The typed text is normalized,
 * stored in the presenter, formatted, and written back to the field.
 */
package tech.torravel.fitapps_userfields.controllers.keyboard.implementation.base

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import presenters.Presenter
import userfields.UserField

internal class PresenterTextWatcher(
    private val presenter: Presenter<UserField<*>>,
    private val editText: EditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val normalizedValue = presenter.normalize(s.toString())
        presenter.storeValue(normalizedValue)
        // The error is read before setText and put back afterward, so the reformatted text shows
        // the same error.
        val error = editText.error
        val formattedValue = presenter.formatForDisplay(normalizedValue)
        // Detaching the watcher first stops setText from calling onTextChanged again and looping.
        editText.removeTextChangedListener(presenter.textWatcher)
        editText.setText(formattedValue)
        editText.error = error
        editText.addTextChangedListener(presenter.textWatcher)
        // Called after the watcher is back, with the formatted text already in the field.
        presenter.onTextFormatted(editText)
    }

    override fun afterTextChanged(s: Editable?) {}
}
