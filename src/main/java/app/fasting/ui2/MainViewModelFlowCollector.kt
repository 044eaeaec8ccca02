/*
 * Collects the flow, skipping consecutive equal values when flag is true, and hands each value to
 * a MainViewModelCollector built with 2.
 */
package app.fasting.ui2

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.main.MainViewModel

class MainViewModelFlowCollector(
    private val flow: Flow<Any>,
    private val flag: Boolean,
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val source = if (flag) flow.distinctUntilChanged() else flow
        source.collect(MainViewModelCollector(viewModel, 2))
    }
}
