package coroutine

import prefs.PrefsManager

/**
 * Holds a single PrefsManager, with none of the interactors.
 */
class PrefsManagerHolder(
    val prefsManager: PrefsManager,
)
