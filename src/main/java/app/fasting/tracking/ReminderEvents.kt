/*
 * Keeps the given CaloriesPreferences as a public property and defines nothing else.
 */
package app.fasting.tracking

import app.prefs2.CaloriesPreferences

class ReminderEvents(
    val prefsManager: CaloriesPreferences
)
