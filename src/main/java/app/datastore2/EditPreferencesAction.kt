/*
 * Copies the given preferences into an unfrozen MutablePreferences, runs the block on the copy and
 * returns it, leaving the input untouched.
 */
package app.datastore2


import androidx.datastore.preferences.core.Preferences
internal class EditPreferencesAction(
    private val block: suspend (MutablePreferences) -> Any?
) {
    suspend fun edit(value: Preferences): MutablePreferences {
        val mutablePrefs = MutablePreferences(
            value.asMap().toMutableMap(),
            isFrozen = false
        )
        block(mutablePrefs)
        return mutablePrefs
    }
}
