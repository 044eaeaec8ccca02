/*
 * Holds a CaloriesPreferences instance for code that is given this holder.
 */
package app.user2

import app.prefs2.CaloriesPreferences

class PrefsHolder3(val prefsManager: CaloriesPreferences)
