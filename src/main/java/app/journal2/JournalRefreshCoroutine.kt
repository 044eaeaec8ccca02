/*
 * Sends OnScreenLoaded to the fragment's journal view model. Reading viewModelLazy.value creates
 * the view model on first access, so this must run while the fragment can still supply it.
 */
package app.journal2

import app.fasting.events.OnScreenLoaded
import coroutine.core.TaskScope
import tech.torravel.fastingapp.ui.journal.JournalFragment
import tech.torravel.fastingapp.ui.journal.JournalViewModel

internal class JournalRefreshCoroutine(
    @JvmField val fragment: JournalFragment
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        (fragment.viewModelLazy.value as JournalViewModel).onEvent(
            OnScreenLoaded
        )
    }
}
