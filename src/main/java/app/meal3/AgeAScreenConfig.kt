/*
 * A screen configuration with an optional title; equality, hashing and text form all depend only
 * on that title.
 */
package app.meal3

class AgeAScreenConfig(
    val title: String?,
) : ScreenConfig() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgeAScreenConfig) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title hashes to 0.
        return title?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AgeAScreenConfig(title=$title)"
    }

}
