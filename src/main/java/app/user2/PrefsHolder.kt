/*
 * Wraps a CaloriesPreferences instance and exposes it as a public property.
 */
package app.user2

import app.prefs2.CaloriesPreferences

class PrefsHolder(val prefsManager : CaloriesPreferences)
