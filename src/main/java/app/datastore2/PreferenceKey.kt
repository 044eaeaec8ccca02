/*
 * Key identified by name alone: keys with equal names are equal and hash alike, whatever their
 * type parameter.
 */
package app.datastore2

class PreferenceKey<T>(
    @JvmField
    val name: String
) {
    override fun toString(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        return other is PreferenceKey<*> && name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
