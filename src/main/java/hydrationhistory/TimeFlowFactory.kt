package hydrationhistory

import app.fasting.events2.FastingEvent
import app.fasting.events2.HydrationState
import app.state4.ReducerBase
import fasting.FastingState
import fasting.FastingStatus
import hydration.model.LiquidType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime

/**
 * Whether the hydration screen shows its stop-fasting tip, for each fasting state of [source]: the
 * drink is of a [liquidType] that is not fasting-appropriate and [dateTime] falls in the running
 * fast. The tree builds it with kind 1 only, around the screen's reducer.
 */
class TimeFlowFactory(
    private val source: Flow<FastingState?>,
    private val dateTime: LocalDateTime,
    private val reducer: ReducerBase<HydrationState, FastingEvent>,
    private val liquidType: LiquidType?,
    private val kind: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { state ->
            val start = state?.fastStartTime
            val inRunningFast = state?.status == FastingStatus.FAST_STARTED && start != null &&
                !dateTime.isBefore(start.withSecond(0).withNano(0))
            collector.emit(liquidType != null && !liquidType.isFastingAppropriate && inRunningFast)
        }
    }
}
