/*
 * Builds a legal agreement record from two dates: when the user last agreed, taken from
 * preferences, and the update time taken from the remote legal popup config.
 */
package app.user2

import app.debug.flags.LegalPopupRemoteConfigFlag
import app.legal.LegalAgreement
import app.prefs2.CaloriesPreferences
import java.time.LocalDateTime
import app.util2.UiHelpers.Companion.awaitResult
import app.mapping.toLegalPopupConfig
import tech.torravel.fastingapp.data.remote_config.model.LegalPopupConfigEntity

class LegalPopupTimesProvider(
    private val prefsManager: CaloriesPreferences,
    private val legalConfig : LegalPopupRemoteConfigFlag
) {
    suspend fun getLegalPopupTimes() : LegalAgreement {
        val confirmedDate = prefsManager.legalAgreedDateTime.awaitResult() as LocalDateTime?
        val nextDate = (legalConfig.readJson() as LegalPopupConfigEntity?)?.toLegalPopupConfig()?.updatedAt
        return LegalAgreement(confirmedDate, nextDate)
    }
}
