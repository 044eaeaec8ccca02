/*
 * Filters and reformats what the user types into a weight EditText while the owning lifecycle is
 * resumed. Each resume builds a TextWatcher that cuts the input down to digits and one decimal
 * place and caps the integer part by the controller's upper limit. The watcher stores the raw
 * value on the controller, writes the formatted text back and notifies the controller. It is kept
 * in controller.textWatcher, which the rewrite step and the pause handler both use to detach it,
 * and on destroy the observer unregisters itself.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.controller

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import userfield.WeightUserFieldKeyboardController

internal class WeightUserFieldLifecycleObserver(
    private val controller: WeightUserFieldKeyboardController,
    private val editText: EditText,
    private val lifecycle: Lifecycle,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val safeTextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Keep digits and only those dots that directly follow a digit
                        val newString = buildString {
                            // Dots survive only right after a digit, so "1a2..3" becomes "12.3":
                            // the letter resets wasDigit, the first dot is kept and the second is
                            // dropped.
                            var wasDigit = false
                            s.toString().forEach { c ->
                                if (c.isDigit()) {
                                    append(c)
                                    wasDigit = true
                                } else {
                                    if (c == '.' && wasDigit) {
                                        append(c)
                                    }
                                    wasDigit = false
                                }
                            }
                        }
                        // Input that parses as the integer zero, such as "0" or "00", clears the
                        // field, while "0.5" is not an Int and passes through.
                        val finalString = if (newString.toIntOrNull() == 0) {
                            ""
                        } else {
                            // maxLength is the digit count of the upper limit's integer part. With
                            // a limit of 300.0 it is 3, so "12345" becomes "123" and "1234.56"
                            // becomes "123.5".
                            val maxLength = controller.limits.second.toInt().toString().length
                            val index = newString.indexOf('.')
                            if (index >= 0) {
                                if (index == 0) {
                                    ""
                                } else {
                                    // Keeps the dot plus at most one decimal digit, and a trailing
                                    // dot, as in "12.", is kept alone so typing can continue.
                                    val limitedDecimalString = newString.substring(
                                        index,
                                        if (index + 1 == newString.length) {
                                            index + 1
                                        } else {
                                            index + 2
                                        },
                                    )
                                    val limitedIntegerString =
                                        newString.substring(0, minOf(maxLength, index))
                                    limitedIntegerString + limitedDecimalString
                                }
                            } else {
                                newString.substring(0, minOf(maxLength, newString.length))
                            }
                        }
                        controller.setRawValue(finalString)
                        val error = editText.error
                        val text = controller.formatValue(finalString)
                        // The watcher is detached around setText so writing the formatted text
                        // does not fire onTextChanged again, and the error is read before and
                        // reassigned after so the replacement leaves it in place.
                        editText.removeTextChangedListener(controller.textWatcher)
                        editText.setText(text)
                        editText.error = error
                        editText.addTextChangedListener(controller.textWatcher)
                        controller.onValueChanged(editText)
                    }

                    override fun afterTextChanged(s: Editable?) = Unit
                }
                editText.addTextChangedListener(safeTextWatcher)
                // Stored on the controller so the rewrite step and ON_PAUSE can remove this exact
                // instance.
                controller.textWatcher = safeTextWatcher
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Removing on pause pairs with the add on resume, so watchers do not pile up
                // across resume cycles.
                editText.removeTextChangedListener(controller.textWatcher)
                controller.textWatcher = null
            }

            Lifecycle.Event.ON_DESTROY -> {
                lifecycle.removeObserver(this)
            }

            else -> Unit
        }
    }
}
