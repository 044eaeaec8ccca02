/*
 * Collects the journal UI state flow into a ViewStateCollector tied to the view model. When
 * reverse is set, the flow first goes through CoroutineUtils.reverse. Both branches pass the same
 * collector tag, so only the flow source differs.
 */
package app.journal2

import app.flow.Flow2
import app.ui.collectors.ViewStateCollector
import coroutine.core.CoroutineUtils
import coroutine.core.TaskScope
import tech.torravel.fastingapp.ui.journal.JournalViewModel

internal class JournalFlowCoroutine(
    @JvmField val uiStateFlow: Flow2,
    @JvmField val reverse: Boolean,
    @JvmField val controlViewModel: JournalViewModel
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // reverse is fixed at construction, so every invocation of this instance takes the same
        // branch.
        if (reverse) {
            CoroutineUtils.reverse(uiStateFlow).collect(
                ViewStateCollector(
                    18,
                    controlViewModel
                )
            )
        } else {
            uiStateFlow.collect(ViewStateCollector(18, controlViewModel))
        }
    }
}
