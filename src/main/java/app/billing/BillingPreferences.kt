/*
 * Keeps billing state under prefsName prefs_billing: a nullable set of user feature strings and a
 * nullable conflict token string, each exposed through nullablePreference over the dataStore from
 * BasePreferences.
 */
package app.billing

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.coroutine6.nullablePreference
import preferences.BasePreferences

class BillingPreferences(
    context: Context
) : BasePreferences(context) {

    override val prefsName = "prefs_billing"

    val userFeaturesPreference = nullablePreference(dataStore, KEY_USER_FEATURES)
    val conflictTokenPreference = nullablePreference(dataStore, KEY_CONFLICT_USER_TOKEN)

    companion object {
        val KEY_USER_FEATURES = stringSetPreferencesKey("pref_user_features")
        val KEY_CONFLICT_USER_TOKEN = stringPreferencesKey("pref_conflict_user_token")
    }
}
