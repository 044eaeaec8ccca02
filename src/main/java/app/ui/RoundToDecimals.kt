package app.ui

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds half up to the given number of decimal places. */
fun Float.roundToDecimals(decimals: Int): Float =
    BigDecimal(toDouble()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
