package app.fasting.ui2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * Collector for MainViewModel — collects a flow, wrapped first when
 * [inScope] is set, and forwards it to MainViewModelCollector (tag=1).
 */
class FragmentCollector(
    private val flow: Flow<Any?>,
    private val inScope: Boolean,
    private val flag: MainViewModel
) {
    suspend fun run() {
        // The local flow shadows the property, so this.flow names the source, and tag 1 goes to
        // MainViewModelCollector.
        val flow = if (inScope) this.flow.distinctUntilChanged() else this.flow
        flow.collect(MainViewModelCollector(flag, 1))
    }
}
