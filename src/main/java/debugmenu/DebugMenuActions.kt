package debugmenu

import kotlinx.coroutines.flow.StateFlow

/**
 * The debug menu's actions that DebugMenuViewModel passes on to its delegates (user, data sync,
 * remote config and licence).
 */
interface DebugMenuActions {
    val userState: StateFlow<*>

    val dataSyncState: StateFlow<*>

    fun isLicenceAccepted(): Boolean

    fun setLicenceAccepted(accepted: Boolean)

    fun revokeLicence()

    suspend fun acceptLicence()

    suspend fun checkLicence()

    fun syncNow()

    fun clearSyncData()

    fun uploadData()

    fun downloadData()

    fun resetSyncState()

    suspend fun observeRemoteConfig(query: String): Nothing

    fun resetRemoteConfig()

    fun updateRemoteConfigValue(key: String, value: String)
}
