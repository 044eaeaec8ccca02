/*
 * Re-emits each value downstream in a mode chosen by kind. Kind 0 maps a Boolean to error text or
 * null, and any other kind maps a MutableUser to whether its value fits the field's range.
 * getRange is read at emit time, so the bounds follow the user's current unit flags.
 */
package app.onboarding.input

import app.meal3.MutableUser
import app.util.roundToScale
import kotlinx.coroutines.flow.FlowCollector
import java.math.RoundingMode

class InputValidationCollector(
        val upstream: FlowCollector<Any?>,
        val inputField: BaseInputField,
        val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val valid = value as Boolean
                val errorText = if (valid) null else buildErrorMessage()
                upstream.emit(errorText)
            }
            else -> {
                val user = value as MutableUser
                val weight = inputField.extractValue(user)
                // Example: with range (30, 150), a value of 150.04 rounds HALF_UP to 150.0 and
                // falls inside the inclusive range. A null value is always invalid.
                val range = inputField.getRange()
                val isValid =
                        if (weight != null) {
                            val roundedWeight = weight.roundToScale(1, RoundingMode.HALF_UP)
                            roundedWeight in range.first.toDouble()..range.second.toDouble()
                        } else {
                            false
                        }
                upstream.emit(isValid)
            }
        }
    }

    /**
     * Gives null when hintResId is unset, so an invalid value then emits no message.
     */
    private fun buildErrorMessage(): String? {
        val range = inputField.getRange()
        val min = range.first
        val max = range.second
        return inputField.hintResId?.let { hintResId ->
            inputField.context.getString(hintResId, min.toString(), max.toString())
        }
    }
}
