/*
 * Binds one DataStore preferences key to a mapper that decodes the raw stored value into T. Reads
 * decode each snapshot of the preferences. Writes run inside DataStore edit transactions through
 * SetPreferenceCoroutine or RemovePreferenceCoroutine, which read this object's key and mapper.
 */
package app.coroutine6

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import codec.BinaryCodec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

public class PreferenceProperty<T>(val dataStore: DataStore<Preferences>, val key: Preferences.Key<Any>, val mapper: StoredValueMapper<Any, T>) {
    public fun readValue(preferences: Preferences): T?  {
        // An absent key yields null without calling the mapper.
        var storedValue = preferences.get(key) ?: return null
        // A decoding exception is logged and turned into null, so a corrupt entry reads the same
        // as a missing one.
        return mapper.runCatching { fromStored(storedValue) }
            .onFailure { BinaryCodec.logError(it) }
            .getOrNull()
    }

    /**
     * distinctUntilChanged drops snapshots whose decoded value equals the previous one, so edits
     * to other keys do not re-emit.
     */
    public fun asFlow(): Flow<T?>  = dataStore.data.map { preferences: Preferences ->
        readValue(preferences = preferences)
    }.distinctUntilChanged()

    /**
     * first() reads only the current snapshot and does not keep observing.
     */
    public suspend fun get(): T? = readValue(dataStore.data.first())

    public suspend fun set(value: T?) {
        dataStore.edit(SetPreferenceCoroutine(this, value))
    }

    public suspend fun remove() {
        dataStore.edit(RemovePreferenceCoroutine(this))
    }
}
