/*
 * Holds an original text, its replacement, whether the replacement is shown and an optional layout
 * cache. The setters are internal, so only this module can change them. equals compares all four
 * fields; TextLayoutState overrides no equals, so layoutCache compares by identity.
 */
package text

internal class TextSubstitutionValue(
    val original: l2.f_2,
    substitution: l2.f_2
) {
    var substitution = substitution
        internal set
    var isShowingSubstitution = false
        internal set
    var layoutCache: TextLayoutState? = null
        internal set

    override fun toString(): String {
        return "TextSubstitutionValue(" +
            "original=$original, " +
            "substitution=$substitution, " +
            "isShowingSubstitution=$isShowingSubstitution, " +
            "layoutCache=$layoutCache)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitutionValue) return false

        if (original != other.original) return false
        if (substitution != other.substitution) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        if (layoutCache != other.layoutCache) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so setting any of them changes the hash of
     * a value already held in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = original.hashCode()
        result = 31 * result + substitution.hashCode()
        result = 31 * result + isShowingSubstitution.hashCode()
        result = 31 * result + (layoutCache?.hashCode() ?: 0)
        return result
    }
}
