package units

import java.text.DecimalFormat

/**
 * At most one decimal, trailing zeros dropped: 70.0 gives "70", 70.3 gives "70.3".
 */
fun Double.formatDecimal(): String = DecimalFormat("#.#").format(this)
