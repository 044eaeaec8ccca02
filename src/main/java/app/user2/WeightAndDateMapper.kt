package app.user2

import app.util.roundToScale
import java.math.RoundingMode
import java.time.LocalDate

// Shared function object: mode 0 rounds a weight below 100, any other mode maps a date to the first day of its month
class WeightAndDateMapper(private val mode: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (mode) {
        // Mode 0 needs a Number and other modes need a LocalDate; any other input throws
        // ClassCastException.
        0 -> {
            val weight = (value as Number).toDouble()
            // For example, 72.34 becomes 72.44, which rounds to 72.4. Weights of 100 or more map
            // to null.
            if (weight < 100.0) {
                (weight + 0.1).roundToScale(1, RoundingMode.HALF_UP)
            } else {
                null
            }
        }
        else -> (value as LocalDate).withDayOfMonth(1)
    }

    companion object {
        @JvmField
        val RoundWeight = WeightAndDateMapper(0)

        @JvmField
        val FirstDayOfMonth = WeightAndDateMapper(1)
    }
}
