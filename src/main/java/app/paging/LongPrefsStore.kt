/*
 * Adapts the calories preferences' first meal time to the FlagWriter interface, so code that takes
 * a FlagWriter of Long can persist it through suspend calls.
 */
package app.paging

import app.prefs2.CaloriesPreferences
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import javax.inject.Inject
import flags.FlagWriter

/**
 * Stores firstMealTime; write and read both use the same preference.
 */
class LongPrefsStore @Inject constructor(
    private val prefsManager: CaloriesPreferences,
) : FlagWriter<Long> {

    override suspend fun write(value: Long) {
        prefsManager.firstMealTime.setValue(value)
    }

    override suspend fun read(): Long {
        return prefsManager.firstMealTime.getValue()
    }
}
