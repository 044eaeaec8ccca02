/*
 * Exposes the stored show-dashboard-tutorial preference as a Boolean flag: read returns its
 * current value, and write stores a new one through setShouldShow.
 */
package app.sync3

import app.prefs.ext.getValue
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

public class DashboardTutorialProperty(
    val prefsManager: CaloriesPreferences,
) : FlagWriter<Boolean> {
    override suspend fun read(): Boolean = prefsManager.shouldShowDashboardTutorial.getValue()

    override suspend fun write(value: Boolean) {
        setShouldShow(value)
    }

    public suspend fun setShouldShow(shouldShow: Boolean) {
        prefsManager.shouldShowDashboardTutorial.setValue(shouldShow)
    }
}
