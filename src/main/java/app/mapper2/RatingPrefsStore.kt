/*
 * Keeps a calories preferences reference; the body declares nothing else.
 */
package app.mapper2

import app.prefs2.CaloriesPreferences

class RatingPrefsStore(
    private val prefsManager: CaloriesPreferences
) {
}
