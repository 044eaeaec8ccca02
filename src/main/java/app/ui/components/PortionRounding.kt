package app.ui.components

/**
 * The fraction is truncated before rounding, and a remainder of exactly 25 rounds down. So 124.9
 * gives 100, 125 gives 100, and 126 gives 150. For negative input the remainder is never above 25,
 * so it rounds toward zero: -80 gives -50.
 */
fun Float.roundToNearestFifty(): Float =
    this.toInt().let { intValue ->
        intValue.div(50).let { int ->
            (if (intValue.rem(50) > 25) int.plus(1) else int).times(50)
        }.toFloat()
    }

// Rounds to the nearest multiple of 0.5.
fun roundToHalf(value: Float): Float {
    // toInt() truncates, so halves counts whole halves. For example, 1.3 gives 2 and a remainder
    // of 0.3, which rounds up to 1.5, while 1.2 becomes 1.0. A remainder of exactly 0.25 rounds
    // down, so 1.25 becomes 1.0.
    val halves = (value / 0.5f).toInt()
    return (if (value % 0.5f > 0.25f) halves + 1 else halves) * 0.5f
}

// The same rounding as a Float extension.
@JvmName("roundToHalfExt")
fun Float.roundToHalf(): Float = roundToHalf(this)
