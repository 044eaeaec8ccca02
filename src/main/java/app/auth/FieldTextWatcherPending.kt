package app.auth

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.EditText
import app.binding.DialogDeleteDataBinding
import tech.torravel.fastingapp.ui.profile.delete_data.DeleteDataDialog
import tech.torravel.fastingapp.ui.widgets.PasswordEditText
import android.text.Editable
import android.text.TextWatcher
import app.onboarding.input.BaseInputField
import bindings.FragmentLoginBinding
import bindings.FragmentResetPasswordBinding
import colors.ColorResources
import fasteasy.dailyburn.fastingtracker.R
import coroutine.core.CoroutineUtils

/**
 * FieldTextWatcher's kinds 0-4 (moved whole from it): their screens (the other version's LoginFragment and
 * ResetPasswordFragment) and BaseInputField are out, and DeleteDataDialog's binding and PasswordEditText have other
 * forms in the build; they move back into it when those compile.
 */
class FieldTextWatcherPending(val target: Any, val type: Int, val extra: Any?) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            3 -> {
                val email = editable.toString()
                val binding = (target as DeleteDataDialog).viewBinding!! as DialogDeleteDataBinding
                // Confirm is enabled only while the typed text equals extra exactly, case and
                // spaces included.
                binding.buttonConfirm.setEnabled((extra as String?) == email)
            }
            4 -> {
                val passwordEditText = target as PasswordEditText
                var drawable: Drawable? = null
                // Empty input shows no error and no eye icon, and the callback is not invoked.
                if (editable.isNullOrEmpty()) {
                    passwordEditText.setEnableError(false)
                } else {
                    passwordEditText.callback?.invoke(editable.toString())
                    // Any non-empty value shorter than 6 characters is flagged as an error.
                    passwordEditText.setEnableError(editable.length < 6)
                    drawable = CoroutineUtils.getDrawable(extra as Context, R.drawable.ic_eye)
                }
                passwordEditText.setDrawableRight(drawable)
            }
            else -> Unit
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {
                val fragment = target as LoginFragment
                val binding = extra as FragmentLoginBinding
                // The stroke selector is reapplied to both layouts on every keystroke in the
                // password field.
                ColorResources.getColorStateList(fragment.requireContext(), R.color.selector_edit_stroke)?.let {
                    binding.layoutEmail.setBoxStrokeColorStateList(it)
                    binding.layoutPassword.setBoxStrokeColorStateList(it)
                }
                val passwordLayout = binding.layoutPassword
                // The eye icon appears only while the password is non-empty.
                passwordLayout.setEndIconDrawable(if (text != null && text.length > 0) CoroutineUtils.getDrawable(fragment.requireContext(), R.drawable.selector_eye) else null)
            }
            1 -> {
                val fragment = target as ResetPasswordFragment
                ColorResources.getColorStateList(fragment.requireContext(), R.color.selector_edit_stroke)?.let {
                    (extra as FragmentResetPasswordBinding).layoutEmail.setBoxStrokeColorStateList(it)
                }
            }
            2 -> {
                val inputField = target as BaseInputField
                val editText = extra as EditText
                val selectedText = text.toString()
                // Keeps digits and any '.' that directly follows a digit
                val filtered = selectedText.filterIndexed { i, t -> Character.isDigit(t) || (i > 0 && selectedText[i - 1].isDigit() && t == '.') }
                // Any value that parses to zero ("0", "00") clears the field; "0.5" is not an Int,
                // so it passes.
                val normalizedValue = if (filtered.toIntOrNull() == 0) "" else {
                    // maxLength counts the integer digits of the range's upper bound: an upper of
                    // 250 gives 3, so "1234" becomes "123".
                    val maxLength = (inputField.getRange().upper as Number).toInt().toString().length
                    val decimalIndex = filtered.indexOf('.')

                    if (decimalIndex == -1) {
                        filtered.substring(0, Math.min(maxLength, filtered.length))
                    } else if (decimalIndex != 0) {
                        // At most one fractional digit is kept: "72.56" becomes "72.5", and "72."
                        // stays "72." so the user can keep typing.
                        val to = if (decimalIndex + 1 != filtered.length) decimalIndex + 2 else decimalIndex + 1
                        filtered.substring(decimalIndex, to).let { fraction ->
                            filtered.substring(0, Math.min(maxLength, decimalIndex)) + fraction
                        }
                    } else ""
                }
                inputField.onTextEntered(normalizedValue)
                val error = editText.error
                val formattedText = inputField.formatValue(normalizedValue)
                // The watcher is detached around setText so writing the formatted text does not
                // re-enter onTextChanged.
                editText.removeTextChangedListener(inputField.textWatcher)
                editText.setText(formattedText)
                // The error captured before setText is put back so it stays shown across the
                // rewrite.
                editText.error = error
                editText.addTextChangedListener(inputField.textWatcher)
                BaseInputField.moveCursorAfterNumber(editText)
            }
            else -> Unit
        }
    }
}
