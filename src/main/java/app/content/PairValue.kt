/*
 * Holds two fixed values and implements PairMatcher over them, with equality defined against any
 * PairMatcher.
 */
package app.content

class PairValue(
    @JvmField val firstValue: Any?,
    @JvmField val secondValue: Any?,
) : PairMatcher {

    override fun first(): Any? = firstValue
    override fun second(): Any? = secondValue

    override fun equals(other: Any?): Boolean {
        return other is PairMatcher && firstValue == other.first() && secondValue == other.second()
    }

    /**
     * A null value hashes as 0, so values with hashes 1 and 2 give 1 * 31 + 2 = 33.
     */
    override fun hashCode(): Int = (firstValue?.hashCode() ?: 0) * 31 + (secondValue?.hashCode() ?: 0)
}
