package pelveno

import android.content.Context
import androidx.datastore.preferences.core.*
import flows.DataStoreFlows
import preferences.BasePreferences

class PelvenoPreferences(
    context: Context,
) : BasePreferences(context, 3) {


    override val prefName = "pref_pelveno"

    /**
     * The client id migration is added in front of the channels inherited from BasePreferences.
     */
    override fun getChannels() = listOf(ClientIdPrefsAccessor) + super.getChannels()

    val clientIdFlow = DataStoreFlows.createDefaultPager(dataStore, CLIENT_ID_KEY)
    val channelListFlow = DataStoreFlows.createDefaultPager(dataStore, CHANNEL_LIST_KEY)

    companion object {
        val CLIENT_ID_KEY = longPreferencesKey("pref_pelveno_client_id")
        val CHANNEL_LIST_KEY = stringPreferencesKey("pref_channel_list")
    }
}
