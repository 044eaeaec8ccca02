/*
 * A DataStore migration that rewrites a client id stored as an Int into a Long under the same key
 * name.
 */
package pelveno

import androidx.datastore.preferences.core.*
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

object ClientIdPrefsAccessor : DataMigration<Preferences> {
    override suspend fun cleanUp() = Unit

    // The client id needs migrating while it cannot be read as a Long
    override suspend fun shouldMigrate(prefs: Preferences) =
        runCatching { prefs[PelvenoPreferences.CLIENT_ID_KEY] as Long? }.isFailure

    /**
     * Reads the old value through an Int key with the same name and writes it back as a Long. When
     * there is no value, an unchanged copy is returned.
     */
    override suspend fun migrate(
        data: Preferences
    ): MutablePreferences {
        val oldValue: Int? = data[intPreferencesKey(PelvenoPreferences.CLIENT_ID_KEY.name)] as Int?
        val mutable = data.toMutablePreferences()
        oldValue?.let {
            val newValue = it.toLong()
            mutable[PelvenoPreferences.CLIENT_ID_KEY] = newValue
        }
        return mutable
    }
}
