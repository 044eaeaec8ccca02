/*
 * Wraps a platform locale so that equality, hash code and string form all come from the wrapped
 * locale's language tag. Two wrappers with the same tag are therefore equal, even when they are
 * different objects.
 */
package locale

class LocaleWrapper(wrapper: AndroidLocale) {

    /**
     * The constructor accepts only AndroidLocale and this val is never reassigned, so the
     * AndroidLocale casts below always succeed.
     */
    val wrapper: PlatformLocale = wrapper

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LocaleWrapper) {
            return false
        }
        return if (this === other) {
            true
        } else {
            (wrapper as AndroidLocale).locale.toLanguageTag() == (other.wrapper as AndroidLocale).locale.toLanguageTag()
        }
    }

    override fun hashCode(): Int {
        return (wrapper as AndroidLocale).locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return (wrapper as AndroidLocale).locale.toLanguageTag()
    }
}
