/*
 * Exposes two DataStore-backed analytics preferences, licence acceptance and user ID, each wrapped
 * as a PreferenceValue built from dataStore() and a companion key.
 */
package app.prefs.analytics

import android.content.Context
import app.coroutine6.PreferenceValue
import app.coroutine6.preference
import preferences.BasePreferences
import androidx.datastore.preferences.core.*

/**
 * application preferences
 */
class AnalyticsPreferences(context: Context) : BasePreferences(context) {

    override val prefsName: String = "prefs_fitapps_analytics"

    // False is passed as the fallback for this flag.
    val licenceAcceptedFlow: PreferenceValue<Boolean> =
        preference(
            dataStore(),
            LICENCE_ACCEPTED_KEY,
            false
        )

    val userIdFlow: PreferenceValue<String> =
        preference(
            dataStore(),
            USER_ID_KEY,
            ""
        )
    
    // Key names must stay the same, or values stored earlier are no longer found under them.
    companion object {
        val LICENCE_ACCEPTED_KEY = booleanPreferencesKey("pref_licence_accepted")
        val USER_ID_KEY = stringPreferencesKey("pref_user_id")
    }
}
