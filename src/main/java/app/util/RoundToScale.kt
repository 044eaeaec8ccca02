package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds to the given number of decimal places.
 */
fun Double.roundToScale(scale: Int, roundingMode: RoundingMode): Double =
    BigDecimal(toString()).setScale(scale, roundingMode).toDouble()
