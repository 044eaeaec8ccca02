package app.paging

import app.prefs2.CaloriesPreferences
import common.readPreference
import common.writePreference
import javax.inject.Inject
import flags.FlagWriter

/**
 * Stores firstMealTime; save and load both use the same preference.
 */
class LongPrefsStore @Inject constructor(
    private val prefsManager: CaloriesPreferences,
) : FlagWriter<Long> {

    override suspend fun save(value: Long) {
        writePreference(prefsManager.firstMealTime, value)
    }

    override suspend fun load(): Long {
        return readPreference(prefsManager.firstMealTime)
    }
}
