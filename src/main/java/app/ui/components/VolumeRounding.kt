package app.ui.components

// Rounds to the nearest multiple of 50, the same way roundToHalf rounds to 0.5: a remainder of
// exactly 25 rounds down, so 1025 becomes 1000 and 1030 becomes 1050.
fun roundToNearestFifty(value: Float): Float {
    val fifties = (value / 50f).toInt()
    return (if (value % 50f > 25f) fifties + 1 else fifties) * 50f
}
