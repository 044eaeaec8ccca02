/*
 * Value type with two named instances, STATIC and ANIMATED, compared by weight and animated flag.
 */
package app.textstyle

class TextMotion(private val weight: Int, private val animated: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (weight != other.weight) return false
        return animated == other.animated
    }

    override fun hashCode(): Int {
        var result = weight
        result = 31 * result + animated.hashCode()
        return result
    }

    /**
     * when matches through equals, so any TextMotion with weight 2 and animated false prints as
     * Static even if it is a different object. Combinations other than the two named pairs print
     * Invalid.
     */
    override fun toString(): String = when (this) {
        STATIC -> "TextMotion.Static"
        ANIMATED -> "TextMotion.Animated"
        else -> "Invalid"
    }

    companion object {
        val STATIC: TextMotion = TextMotion(2, false)
        val ANIMATED: TextMotion = TextMotion(1, true)
    }
}
