package app.fasting

import fasting.FastingPlan
import fasting.FastingState

data class Bound(
        val fastingId: String?,
        val status: FastingState,
        val plan: FastingPlan,
        val fastDurationMillis: Long?,
        val durationMillis: Long,
        val fastStartTimestamp: Long?,
        val fastEndTimestamp: Long?
) : BindingState() {

    /**
     * True for both started and completed fasts; every other status is false.
     */
    val isInProgress
        get() = status == FastingState.FAST_STARTED || status == FastingState.FAST_COMPLETED
}
