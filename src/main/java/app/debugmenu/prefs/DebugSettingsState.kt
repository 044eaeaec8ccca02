package app.debugmenu.prefs

/**
 * The user's id and paid flag as the debug menu shows them (DebugMenuViewModel.settingsState).
 */
data class DebugSettingsState(val id: Int, val paid: Boolean)
