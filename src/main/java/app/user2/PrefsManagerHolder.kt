/*
 * Holds one CaloriesPreferences instance in a single read-only property.
 */
package app.user2

import app.prefs2.CaloriesPreferences

class PrefsManagerHolder(val prefsManager: CaloriesPreferences)
