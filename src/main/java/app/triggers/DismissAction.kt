package app.triggers

import flags.FlagWriter
import app.prefs2.CaloriesPreferences
import app.ui.bindings.pull
import app.ui.bindings.push

class DismissAction(private val prefsManager: CaloriesPreferences) : FlagWriter {
    override suspend fun write(value: Any) {

        // Any non-Int value throws ClassCastException. read returns this same active-day counter.
        prefsManager.countActiveDays.push(value as Int)
    }

    override suspend fun read(): Any {
        return prefsManager.countActiveDays.pull()
    }

}
