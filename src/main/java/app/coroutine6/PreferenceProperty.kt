package app.coroutine6

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.util.BinaryCodec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

public class PreferenceProperty(val dataStore: DataStore<Preferences>, val key: Preferences.Key<Any>, val mapper: CacheCallback) {
    public fun readValue(preferences: Preferences): Any?  {
        // A missing key returns null without calling mapper.
        var storedValue = preferences.get(key) ?: return null
        // Decode failures are logged and turned into null instead of being thrown.
        return mapper.runCatching { onSuccess(storedValue) }
            .onFailure { BinaryCodec.logError(it) }
            .getOrNull()
    }

    /**
     * Emits only when the decoded value changes.
     */
    public fun asFlow(): Flow<Any?>  = dataStore.data.map { preferences: Preferences ->
        readValue(preferences = preferences)
    }.distinctUntilChanged()
}
