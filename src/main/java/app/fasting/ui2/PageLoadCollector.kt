package app.fasting.ui2

import app.coroutines.DeleteFastingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.user2.PrefsHolder3

/**
 * Collector for schedule matching — collects a flow, wrapped first when
 * [inScope] is set, and forwards each value to a ScheduleMatchCollector.
 */
class PageLoadCollector(
    private val upstream: Flow<Any?>,
    private val inScope: Boolean,
    private val loader: DeleteFastingUseCase,
    private val prefs: PrefsHolder3,
    private val limit: Int
) {
    suspend fun run() {
        val flow = if (inScope) upstream.distinctUntilChanged() else upstream
        // limit is passed through unchanged to ScheduleMatchCollector, and a new collector is
        // built on every run, so its own state starts fresh.
        flow.collect(ScheduleMatchCollector(loader, prefs, limit))
    }
}
