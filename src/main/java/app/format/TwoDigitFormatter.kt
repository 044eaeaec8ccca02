package app.format

/**
 * Formatting helpers for two-digit values.
 */
object TwoDigitFormatter {

    /**
     * Formats a numeric string as a two-digit string.
     *
     * This lambda parses the given string as an integer and returns it
     * formatted as a two-digit string. If the value is less than 10, it will
     * add a leading zero to ensure two digits are displayed.
     *
     * @param it The numeric string to format.
     * @return A string representation of the integer with at least
     *         two digits (e.g., "01", "12").
     */
    val instance: (String) -> String = {
        // Format the integer as a two-digit string with leading zero if necessary
        "%02d".format(it.toInt())
    }
}
