package app.coroutine4

import app.prefs2.CaloriesPreferences
import flags.FlagWriter
import preferences.readFlowValue
import preferences.writeFlowValue

/**
 * Reads and writes the banner's dismissed flag through the same CaloriesPreferences entry, so a
 * write is seen by later reads.
 */
class ProductBundlingDismissedProperty(private val prefsManager: CaloriesPreferences) :
    FlagWriter<Boolean> {
    override suspend fun write(value: Boolean) {
        prefsManager.productBundlingWfDismissed.writeFlowValue(value)
    }

    override suspend fun read(): Boolean {
        return prefsManager.productBundlingWfDismissed.readFlowValue()
    }
}
