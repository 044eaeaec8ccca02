/*
 * Holds the calories preferences but declares no members using them.
 */
package app.mapper2

import app.prefs2.CaloriesPreferences

class RatingPrefsHolder(
    private val prefsManager: CaloriesPreferences
) {

}
