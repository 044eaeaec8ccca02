package app.user2

import app.debug.flags.LegalPopupRemoteConfigFlag
import app.legal.LegalAgreement
import app.prefs2.CaloriesPreferences
import app.util2.getValue
import coroutine.core.legalPopupConfigEntity

class LegalPopupTimesProvider(
    private val prefsManager: CaloriesPreferences,
    private val legalConfig : LegalPopupRemoteConfigFlag
) {
    suspend fun getLegalPopupTimes() : LegalAgreement {
        val confirmedDate = prefsManager.legalAgreedDateTime.getValue()
        // Null when the remote config or its entity is missing; the confirmed date may also be
        // null.
        val nextDate = legalConfig.config()?.legalPopupConfigEntity()?.date
        return LegalAgreement(confirmedDate, nextDate)
    }
}
