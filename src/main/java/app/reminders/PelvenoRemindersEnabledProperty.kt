package app.reminders

import app.util2.UiHelpers.Companion.awaitResult
import app.prefs.store.runTransaction
import app.prefs2.CaloriesPreferences
import flags.FlagWriter
import javax.inject.Inject

/**
 * Both read and write use Boolean?, so a null value passes through this property.
 */
class PelvenoRemindersEnabledProperty @Inject constructor(
    private val prefsManager: CaloriesPreferences
) : FlagWriter<Boolean?> {

    override suspend fun fetch(): Boolean? {
        return prefsManager.pelvenoRemindersEnabled
            .awaitResult()
    }

    /**
     * data is passed to the store unchanged, including null.
     */
    override suspend fun invoke(data: Boolean?) {
        prefsManager.pelvenoRemindersEnabled.runTransaction(data)
    }
}
