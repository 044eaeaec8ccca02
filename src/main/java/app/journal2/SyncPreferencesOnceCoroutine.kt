/*
 * Writes the journal's content position to preferences whenever it differs from the repository's
 * current day position, with no guard flag.
 */
package app.journal2

import app.fasting.events.JournalState
import app.ui.click.ClickHandler
import kotlinx.coroutines.CoroutineScope

internal class SyncPreferencesOnceCoroutine(
    private val prefs: ClickHandler,
    private val info: JournalState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = prefs.state().repository.currentDayPosition()
        val target = info.contentPosition

        // For example, a current position of 3 and a target of 5 calls syncPreference(5), while 5
        // and 5 does nothing.
        if (current != target) {
            prefs.syncPreference(target)
        }
    }
}
