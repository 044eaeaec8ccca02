package app.coroutine6

import androidx.datastore.preferences.core.MutablePreferences

class SetPreferenceCoroutine(private val property: PreferenceProperty, private val value: Any?) : suspend (MutablePreferences) -> Unit {

    override public suspend operator fun invoke(preferences: MutablePreferences) {
        var stored = value
        // The value is encoded through mapper.onFailure before storage.
        stored = stored?.let {
            property.mapper.onFailure(it)
        }

        var key = property.key
        // A null value removes the key instead of storing anything.
        if (stored == null) {
            if (preferences.contains(key)) {
                preferences.remove(key)
            }
        } else {
            preferences[key] = stored
        }
    }
}
