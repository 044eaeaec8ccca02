package app.billing

import android.content.Context
import app.datastore2.PreferenceKey
import app.cache.createDefaultPager
import preferences.BasePreferences
import app.database2.stringKey

class BillingPreferences(
    context: Context
) : BasePreferences(context, 3) {

    /**
     * Stored values stay under this name, so renaming it or the keys below leaves earlier values
     * unread.
     */
    override val prefsName = "prefs_billing"

    val userFeaturesPref = dataStore.createDefaultPager(KEY_USER_FEATURES)
    val conflictTokenPref = dataStore.createDefaultPager(KEY_CONFLICT_USER_TOKEN)

    companion object {
        val KEY_USER_FEATURES = PreferenceKey("pref_user_features")
        val KEY_CONFLICT_USER_TOKEN = "pref_conflict_user_token".stringKey()
    }
}
