/*
 * Exposes the stored flag for whether the fasting challenge was shown, with reads returning it
 * untyped and writes saving it as a Boolean.
 */
package app.user2

import app.prefs2.CaloriesPreferences
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import flags.FlagWriter

class FastingChallengeShowedStorage(
    val prefsManager: CaloriesPreferences,
) : FlagWriter<Any?> {
    override suspend fun read(): Any? {
        return prefsManager.fastingChallengeShowed.getValue()
    }

    override suspend fun write(value: Any?) {
        // A value that is not a Boolean, including null, throws ClassCastException here and
        // nothing is saved.
        prefsManager.fastingChallengeShowed.setValue(value as Boolean)
    }
}
