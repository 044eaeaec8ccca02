package app.ui4

/** The value, or null when it is negative (an index that was not found). */
fun nullIfNegative(value: Int): Int? = if (value < 0) null else value
