/*
 * Turns text edits into Boolean validity values pushed into a producer channel, for screens that
 * react to whether the input is acceptable.
 */
package app.onboarding.email

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.channels.ProducerScope
import app.sync4.EmailValidator

/**
 * Each edit sends a Boolean through trySendBlocking: actions 0, 1 and 3 check email format, 2 needs any
 * text, others need six characters.
 */
class EmailTextWatcher(private val uiState: ProducerScope<Boolean>, private val action: Int) : TextWatcher {

    /**
     * Only the finished text is checked, so the two earlier callbacks do nothing.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when(action){
            0 ->{
                // trySendBlocking blocks this thread while the channel is full and returns a
                // result that is ignored here.
                uiState.trySendBlocking(EmailValidator.isValidEmail(editable.toString()))
            }
            1 ->{
                uiState.trySendBlocking(EmailValidator.isValidEmail(editable.toString()))
            }
            2 ->uiState.trySendBlocking(editable.toString().isNotEmpty())
            3 ->{
                uiState.trySendBlocking(EmailValidator.isValidEmail(editable.toString()))
            }
            else ->uiState.trySendBlocking(editable.toString().length >= 6)
        }


    }
}
