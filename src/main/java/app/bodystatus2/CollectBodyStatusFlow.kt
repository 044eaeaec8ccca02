package app.bodystatus2

import coroutine.core.l0_2
import app.ui.collectors.x3_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.fasting.body_status.BodyStatusFragment

/**
 * Collects [flow] into this fragment, passing it through [l0_2.I1] first when [shouldTransform] is set.
 */
internal suspend fun BodyStatusFragment.collectBodyStatusFlow(flow: Flow<*>, shouldTransform: Boolean) {
    val source = if (shouldTransform) l0_2.I1(flow) else flow
    // Suspends until the flow completes or the calling coroutine is cancelled.
    source.collect(x3_2(12, this))
}
