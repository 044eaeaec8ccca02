/*
 * A preferences store named pref_pelveno that exposes the client id and the channel list as
 * nullable preference flows.
 */
package pelveno

import android.content.Context
import androidx.datastore.preferences.core.*
import app.coroutine6.nullablePreference
import preferences.BasePreferences

class PelvenoPreferences(
    context: Context,
) : BasePreferences(context) {


    override val prefsName = "pref_pelveno"

    /**
     * The client id migration is listed before the base class's own migrations.
     */
    override fun getChannels() = listOf(ClientIdPrefsAccessor) + super.getChannels()

    val clientIdFlow = nullablePreference(dataStore, CLIENT_ID_KEY)
    val channelListFlow = nullablePreference(dataStore, CHANNEL_LIST_KEY)

    companion object {
        val CLIENT_ID_KEY = longPreferencesKey("pref_pelveno_client_id")
        val CHANNEL_LIST_KEY = stringPreferencesKey("pref_channel_list")
    }
}
