package app.onboarding.email

import android.text.Editable
import android.text.TextWatcher
import app.serialization.g_2
import kotlinx.coroutines.channels.ProducerScope
import validation.EmailValidator

/**
 * Each edit sends a Boolean through g_2.s: actions 0, 1 and 3 check email format, 2 needs any
 * text, others need six characters.
 */
class EmailTextWatcher(private val uiState: ProducerScope<Boolean>, private val action: Int) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when(action){
            0 ->{
                // A null editable turns into the text "null" here.
                g_2.s(uiState, EmailValidator.isValidEmail(editable.toString()))
            }
            1 ->{
                g_2.s(uiState, EmailValidator.isValidEmail(editable.toString()))
            }
            2 ->g_2.s(uiState, editable.toString().isNotEmpty())
            3 ->{
                g_2.s(uiState, EmailValidator.isValidEmail(editable.toString()))
            }
            else ->g_2.s(uiState, editable.toString().length >= 6)
        }


    }
}
