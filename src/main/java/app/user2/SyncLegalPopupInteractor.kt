/*
 * Refreshes remote config, then copies the legal popup's update time from the remote flag into the
 * agreed-date preference.
 */
package app.user2

import app.debug.flags.LegalPopupRemoteConfigFlag
import app.mapping.toLegalPopupConfig
import app.prefs2.CaloriesPreferences
import app.util2.UiHelpers.Companion.runTransaction
import javax.inject.Inject

import tech.torravel.fastingapp.data.remote_config.model.LegalPopupConfigEntity

class SyncLegalPopupInteractor @Inject constructor(
    private val prefsManager: CaloriesPreferences,
    private val syncRemoteConfigInteractor: SyncRemoteConfigInteractor,
) {
    suspend fun syncLegalPopupTime() {
        // The sync runs first so that the flag read below sees freshly activated values.
        syncRemoteConfigInteractor.syncRemoteConfig()
        val preference = prefsManager.legalAgreedDateTime
        // If the flag is missing, null is passed to runTransaction.
        val entity: LegalPopupConfigEntity? = LegalPopupRemoteConfigFlag.INSTANCE.readJson() as LegalPopupConfigEntity?
        preference.runTransaction(
            entity?.toLegalPopupConfig()?.updatedAt
        )
    }
}
