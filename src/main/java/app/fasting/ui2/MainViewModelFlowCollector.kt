package app.fasting.ui2

import coroutine.core.CoroutineUtils
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.main.MainViewModel

class MainViewModelFlowCollector(
    private val flow: Flow<Any>,
    private val flag: Boolean,
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // distinctFlow is applied only when flag is true.
        val source = if (flag) CoroutineUtils.distinctFlow(flow) else flow
        // Suspends until the flow completes or the caller is cancelled.
        source.collect(MainViewModelCollector(viewModel, 2))
    }
}
