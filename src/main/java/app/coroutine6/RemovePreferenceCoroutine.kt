/*
 * An edit block for DataStore.edit that deletes the property's key from the mutable preferences,
 * and leaves them untouched when the key is absent.
 */
package app.coroutine6

import androidx.datastore.preferences.core.MutablePreferences

class RemovePreferenceCoroutine(private val property: PreferenceProperty<*>) : suspend (MutablePreferences) -> Unit {
    override public suspend operator fun invoke(preferences: MutablePreferences) {
        var key = property.key
        if (preferences.contains(key)) {
            preferences.remove(key)
        }
    }
}
