/*
 * Map-backed Preferences whose entries can be changed through setValue until its frozen flag is
 * set, after which every setValue call throws IllegalStateException. Reads go straight to the
 * backing map, and equality, hashing and the printed form all come from that map.
 */
package app.datastore2


import androidx.datastore.preferences.core.Preferences
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

internal class MutablePreferences(
    private val preferencesMap: MutableMap<PreferenceKey<*>, Any?>,
    isFrozen: Boolean
) : Preferences() {
    internal val frozen = AtomicBoolean(isFrozen)

    constructor(isFrozen: Boolean) : this(mutableMapOf(), isFrozen)

    override fun <T> get(key: PreferenceKey<T>): T? {
        return preferencesMap[key] as? T
    }

    override fun asMap(): Map<PreferenceKey<*>, Any> {
        // Returns a read-only view, not a copy, so later setValue calls show through it.
        return Collections.unmodifiableMap(preferencesMap) as Map<PreferenceKey<*>, Any>
    }

    internal fun <T> setValue(key: PreferenceKey<T>, value: Any?) {
        ensureMutable()
        val valueClass = value?.javaClass
        when {
            // A null value removes the key rather than storing null.
            value == null -> {
                ensureMutable()
                preferencesMap.remove(key)
            }
            valueClass != null && Set::class.java.isAssignableFrom(valueClass) -> {
                val set = value as Set<*>
                // The set is copied before wrapping, so later changes to the caller's set do not
                // reach the stored value.
                preferencesMap[key] = Collections.unmodifiableSet(set.toSet())
            }
            else -> {
                preferencesMap[key] = value
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        val otherMap = (other as? MutablePreferences)?.preferencesMap
        return preferencesMap == otherMap
    }

    override fun hashCode(): Int {
        return preferencesMap.hashCode()
    }

    override fun toString(): String {
        return preferencesMap.entries.joinToString(
            separator = ",\n",
            prefix = "{\n",
            postfix = "\n}",
            transform = PreferenceEntryFormatter.FORMATTER
        )
    }

    private fun ensureMutable() {
        check(!frozen.get()) {
            "Do mutate preferences once returned to DataStore."
        }
    }
}
