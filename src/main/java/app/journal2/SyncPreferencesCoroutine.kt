/*
 * Writes the journal's week position to preferences when it differs from the repository's current
 * day position, unless the flag is set.
 */
package app.journal2

import app.compose.state.ComposeState
import app.fasting.events.JournalState
import app.ui.click.ClickHandler
import kotlinx.coroutines.CoroutineScope

internal class SyncPreferencesCoroutine(
    private val prefs: ClickHandler,
    @JvmField val info: JournalState,
    @JvmField val flag: ComposeState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = prefs.state().repository.currentDayPosition()
        // Equal positions skip the write, and a true flag suppresses the sync even when the
        // positions differ.
        if (current != info.weekPosition && !flag.value) {
            prefs.syncPreference(info.weekPosition)
        }
    }
}
