package app.sync3

import app.prefs.ext.readValue
import app.prefs.ext.writeValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

/**
 * Boolean flag stored in the shouldShowDashboardTutorial preference.
 */
public class DashboardTutorialProperty(
    private val prefsManager: CaloriesPreferences,
) : FlagWriter<Boolean> {
    override suspend fun read(): Boolean = prefsManager.shouldShowDashboardTutorial.readValue()

    /**
     * Delegates to setShouldShow, so both paths write the same preference.
     */
    override suspend fun write(value: Boolean) {
        setShouldShow(value)
    }

    public suspend fun setShouldShow(shouldShow: Boolean) {
        prefsManager.shouldShowDashboardTutorial.writeValue(shouldShow)
    }
}
