package app.feedback

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import app.coroutine6.preference
import preferences.BasePreferences

/**
 * The NPS survey's own store: the count of days the app was used, the last such day, and the
 * period the survey was last asked for.
 */
class NpsPreferences(context: Context) : BasePreferences(context) {

    override val prefsName = "pref_nps"

    val currentActiveDay = preference(dataStore(), CURRENT_ACTIVE_DAY_KEY, 0)

    /** The epoch day of the last counted day; 0 before the first. */
    val lastActiveDay = preference(dataStore(), LAST_ACTIVE_DAY_KEY, 0L)

    val period = preference(dataStore(), PERIOD_KEY, 0)

    suspend fun deleteAll() {
        dataStore().edit { it.clear() }
    }

    companion object {
        val CURRENT_ACTIVE_DAY_KEY = intPreferencesKey("pref_nps_current_active_day")
        val LAST_ACTIVE_DAY_KEY = longPreferencesKey("pref_nps_last_active_day")
        val PERIOD_KEY = intPreferencesKey("pref_nps_period")
    }
}
