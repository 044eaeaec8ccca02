/*
 * An edit block for DataStore.edit that writes the encoded value under the property's key. A null
 * value deletes the key instead, so set(null) has the same effect as remove().
 */
package app.coroutine6

import androidx.datastore.preferences.core.MutablePreferences

class SetPreferenceCoroutine<T>(private val property: PreferenceProperty<T>, private val value: T?) : suspend (MutablePreferences) -> Unit {

    override public suspend operator fun invoke(preferences: MutablePreferences) {
        // The value is encoded through mapper.toStored before storage.
        var stored: Any? = value?.let {
            property.mapper.toStored(it)
        }

        var key = property.key
        // stored is null only when value was null, because toStored returns a non-null String.
        if (stored == null) {
            if (preferences.contains(key)) {
                preferences.remove(key)
            }
        } else {
            preferences[key] = stored
        }
    }
}
