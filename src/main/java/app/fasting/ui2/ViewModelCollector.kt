package app.fasting.ui2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * Collector for MainViewModel — collects a flow, wrapped first when
 * [inScope] is set, and forwards it to MainViewModelCollector (tag=0).
 */
class ViewModelCollector(
    private val source: Flow<Any?>,
    private val inScope: Boolean,
    private val vm: MainViewModel
) {
    suspend fun run() {
        val flow = if (inScope) source.distinctUntilChanged() else source
        // This mirrors FragmentCollector and differs only in passing 0 rather than 1 as the
        // MainViewModelCollector tag.
        flow.collect(MainViewModelCollector(vm, 0))
    }
}
