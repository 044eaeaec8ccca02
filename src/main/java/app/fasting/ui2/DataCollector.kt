package app.fasting.ui2

import app.download.LoaderManager
import app.flow.core.Flow2
import app.ui.collectors.ViewStateCollector
import coroutine.core.CoroutineUtils

/**
 * Collector for one flow — collects it, wrapped first when [inScope] is set,
 * into a ViewStateCollector for the loader manager.
 */
class DataCollector(
    private val data: Flow2,
    private val inScope: Boolean,
    private val manager: LoaderManager
) {
    suspend fun run() {
        // Only the data flow is wrapped; the manager goes straight into a new ViewStateCollector
        // on every run.
        val flow = if (inScope) CoroutineUtils.wrapFlow(data) else data
        flow.collect(ViewStateCollector(20, manager))
    }
}
