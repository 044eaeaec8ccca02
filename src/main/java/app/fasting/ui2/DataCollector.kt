package app.fasting.ui2

import app.download.LoaderManager
import kotlinx.coroutines.flow.Flow
import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
/**
 * Collector for one flow — collects it, wrapped first when [inScope] is set,
 * into a ViewStateCollector for the loader manager.
 */
class DataCollector(
    private val data: Flow<Any?>,
    private val inScope: Boolean,
    private val manager: LoaderManager
) {
    suspend fun run() {
        // Only the data flow is wrapped; the manager goes straight into a new ViewStateCollector
        // on every run.
        val flow = if (inScope) data.distinctUntilChanged() else data
        flow.collect(ViewStateCollector(20, manager))
    }
}
