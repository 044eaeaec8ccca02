package app.debugmenu.prefs

import android.content.SharedPreferences

/**
 * Typed preference value readers used as SharedPreferences flow mappers.
 * [kind] selects which setting of [settings] is read.
 */
class PreferenceReader(
    private val settings: DebugPreferences,
    private val kind: Int
) : (SharedPreferences) -> Any? {
    // Kinds 1 and 2 read strings, all others read booleans
    override fun invoke(p1: SharedPreferences): Any? {
        // Values come from settings, not from the SharedPreferences argument, so each call
        // reflects settings at that moment.
        return when (kind) {
            0 -> readBoolean(p1)
            1 -> readString(p1)
            2 -> readString(p1)
            else -> readBoolean(p1)
        }
    }

    /**
     * Called directly with kind 1 or 2, this returns isUserForcePaid rather than a string setting.
     */
    fun readBoolean(p1: SharedPreferences): Boolean {
        // Kind 0 reads composeHighlightEnabled, any other kind isUserForcePaid
        return when {
            kind == 0 -> {
                settings.composeHighlightEnabled
            }
            else -> settings.isUserForcePaid
        }
    }

    /**
     * Called directly with kind 0, this returns cachedZenletoFlowName.
     */
    fun readString(p1: SharedPreferences): String? {
        // Kind 1 reads actualZenletoFlowName, any other kind cachedZenletoFlowName
        return when {
            kind == 1 -> {
                settings.actualZenletoFlowName
            }
            else -> settings.cachedZenletoFlowName
        }
    }
}
