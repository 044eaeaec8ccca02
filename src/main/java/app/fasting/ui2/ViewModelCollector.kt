package app.fasting.ui2

import app.flow.core.Flow2
import coroutine.core.CoroutineUtils
import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * Collector for MainViewModel — collects a flow, wrapped first when
 * [inScope] is set, and forwards it to MainViewModelCollector (tag=0).
 */
class ViewModelCollector(
    private val source: Flow2,
    private val inScope: Boolean,
    private val vm: MainViewModel
) {
    suspend fun run() {
        val flow = if (inScope) CoroutineUtils.wrapFlow(source) else source
        // This mirrors FragmentCollector and differs only in passing 0 rather than 1 as the
        // MainViewModelCollector tag.
        flow.collect(MainViewModelCollector(vm, 0))
    }
}
