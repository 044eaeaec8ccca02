package app.user2

/**
 * Only exposes the preferences manager and adds no behavior.
 */
class PrefsHolder3(val prefsManager: CaloriesPreferences)
