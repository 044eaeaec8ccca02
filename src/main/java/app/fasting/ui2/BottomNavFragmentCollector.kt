package app.fasting.ui2

import kotlinx.coroutines.flow.Flow
import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.main.BottomNavigationFragment

/**
 * Collector for BottomNavigationFragment — collects from a flow, wrapped
 * first when [inScope] is set, into a ViewStateCollector for the fragment.
 */
class BottomNavFragmentCollector(
    private val upstream: Flow<Any?>,
    private val inScope: Boolean,
    private val view: BottomNavigationFragment
) {
    suspend fun run() {
        // When inScope is false, upstream is collected directly with no wrapping; each run binds a
        // fresh ViewStateCollector to this fragment.
        val flow = if (inScope) upstream.distinctUntilChanged() else upstream
        flow.collect(ViewStateCollector(19, view))
    }
}
