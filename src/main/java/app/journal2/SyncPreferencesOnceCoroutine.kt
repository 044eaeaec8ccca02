package app.journal2

import app.fasting.events.JournalState
import app.ui.click.ClickHandler
import coroutine.core.TaskScope

internal class SyncPreferencesOnceCoroutine(
    private val prefs: ClickHandler,
    private val info: JournalState
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val current = prefs.state().repository.currentDayPosition()
        val target = info.contentPosition

        // Writes contentPosition only when it differs from the stored position. No flag can
        // suppress this.
        if (current != target) {
            prefs.syncPreference(target)
        }
    }
}
