/*
 * Stores the product bundling dismissed flag in CaloriesPreferences. write and read go through the
 * preference's setValue and getValue extensions, and observe exposes the same preference as a flow
 * for the banner.
 */
package app.coroutine4

import app.prefs2.CaloriesPreferences
import flags.FlagWriter
import app.prefs.ext.getValue
import app.prefs.ext.setValue

class ProductBundlingDismissedProperty(private val prefsManager: CaloriesPreferences) :
    FlagWriter<Boolean> {
    override suspend fun write(value: Boolean) {
        prefsManager.productBundlingWfDismissed.setValue(value)
    }

    override suspend fun read(): Boolean {
        return prefsManager.productBundlingWfDismissed.getValue()
    }

    /** The dismissed flag as it changes (the dashboard's banner). */
    fun observe() = prefsManager.productBundlingWfDismissed.asFlow()
}
