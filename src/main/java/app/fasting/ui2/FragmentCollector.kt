package app.fasting.ui2

import app.flow.core.Flow2
import coroutine.core.CoroutineUtils
import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * Collector for MainViewModel — collects a flow, wrapped first when
 * [inScope] is set, and forwards it to MainViewModelCollector (tag=1).
 */
class FragmentCollector(
    private val flow: Flow2,
    private val inScope: Boolean,
    private val flag: MainViewModel
) {
    suspend fun run() {
        // The local flow shadows the property, so this.flow names the source, and tag 1 goes to
        // MainViewModelCollector.
        val flow = if (inScope) CoroutineUtils.wrapFlow(this.flow) else this.flow
        flow.collect(MainViewModelCollector(flag, 1))
    }
}
