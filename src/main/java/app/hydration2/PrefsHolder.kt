/*
 * Wraps a HydrationPreferences instance in a public read-only property.
 */
package app.hydration2

import app.prefs.HydrationPreferences

class PrefsHolder(
    val preferences: HydrationPreferences
)
