package app.bodystatus2

import kotlinx.coroutines.flow.distinctUntilChanged
import app.ui.collectors.x3_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.fasting.body_status.BodyStatusFragment

/**
 * Collects [flow] into this fragment, passing it through [distinctUntilChanged] first when [shouldTransform] is set.
 */
internal suspend fun BodyStatusFragment.collectBodyStatusFlow(flow: Flow<*>, shouldTransform: Boolean) {
    val source = if (shouldTransform) flow.distinctUntilChanged() else flow
    // Suspends until the flow completes or the calling coroutine is cancelled.
    source.collect(x3_2(12, this))
}
