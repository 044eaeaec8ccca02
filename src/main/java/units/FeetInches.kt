package units

/**
 * A length in whole feet and the inches left over.
 */
data class FeetInches(val feet: Int, val inches: Int)
