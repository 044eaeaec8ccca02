package app.fasting.ui2

import app.flow.core.Flow2
import app.ui.collectors.ViewStateCollector
import coroutine.core.CoroutineUtils
import tech.torravel.fastingapp.ui.main.BottomNavigationFragment

/**
 * Collector for BottomNavigationFragment — collects from a flow, wrapped
 * first when [inScope] is set, into a ViewStateCollector for the fragment.
 */
class BottomNavFragmentCollector(
    private val upstream: Flow2,
    private val inScope: Boolean,
    private val view: BottomNavigationFragment
) {
    suspend fun run() {
        // When inScope is false, upstream is collected directly with no wrapping; each run binds a
        // fresh ViewStateCollector to this fragment.
        val flow = if (inScope) CoroutineUtils.wrapFlow(upstream) else upstream
        flow.collect(ViewStateCollector(19, view))
    }
}
