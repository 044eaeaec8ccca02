package app.util

import app.analytics.AppUtils
import java.math.RoundingMode

/**
 * Rounds to the given number of decimal places.
 */
fun Double.roundToScale(scale: Int, roundingMode: RoundingMode): Double =
    AppUtils.normDouble(this, scale, roundingMode)
