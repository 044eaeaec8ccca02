/*
 * Runs the given transform, then freezes its result so later setValue calls fail the mutability
 * check.
 */
package app.datastore2


import androidx.datastore.preferences.core.Preferences
internal class FreezingTransform(
    private val block: suspend (Preferences) -> Preferences
) {
    suspend fun transform(value: Preferences): Preferences {
        val result = block(value)
        (result as MutablePreferences).frozen.set(true)
        return result
    }
}
