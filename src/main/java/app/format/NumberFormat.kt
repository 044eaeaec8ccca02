package app.format

import java.text.NumberFormat
import java.util.Locale

/**
 * A whole number as the user reads it: grouped in the given locale, or the default one when null.
 */
fun formatNumber(value: Number, locale: Locale?): String =
    NumberFormat.getIntegerInstance(locale ?: Locale.getDefault()).format(value)
