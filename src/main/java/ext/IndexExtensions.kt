package ext

/**
 * An index as indexOf gives it: -1 (not found) becomes null.
 */
fun Int.toIndexOrNull(): Int? = takeIf { it >= 0 }
