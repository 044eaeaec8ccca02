package app.journal2

import app.flow.transform.Flow2
import app.ui.collectors.ViewStateCollector
import coroutine.core.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.journal.JournalViewModel

internal class JournalFlowCoroutine(
    @JvmField val uiStateFlow: Flow2,
    @JvmField val reverse: Boolean,
    @JvmField val controlViewModel: JournalViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When reverse is set, the flow first passes through CoroutineUtils.reverse. Either way,
        // each value reaches the same kind of collector.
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
