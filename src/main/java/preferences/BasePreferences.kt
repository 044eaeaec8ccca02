package preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * A Preferences DataStore in the file named by prefsName, made on first use.
 */
abstract class BasePreferences(context: Context) {
    abstract val prefsName: String

    private val appContext = context.applicationContext

    /** Run on the store's first read, before any value is seen. */
    open fun getChannels(): List<DataMigration<Preferences>> = emptyList()

    val dataStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create(migrations = getChannels(), produceFile = { appContext.preferencesDataStoreFile(prefsName) })
    }

    fun dataStore(): DataStore<Preferences> = dataStore
}
