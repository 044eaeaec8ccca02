/*
 * Binding state with a fasting's id, status, plan, durations and start and end timestamps; the
 * nullable fields may be absent.
 */
package app.fasting

import fasting.FastingPlan
import fasting.FastingStatus

data class Bound(
        val fastingId: String?,
        val status: FastingStatus,
        val plan: FastingPlan,
        val fastDurationMillis: Long?,
        val durationMillis: Long,
        val fastStartTimestamp: Long?,
        val fastEndTimestamp: Long?
) : BindingState() {

    /**
     * True only for FAST_STARTED and FAST_COMPLETED; every other status counts as not in progress.
     */
    val isInProgress
        get() = status == FastingStatus.FAST_STARTED || status == FastingStatus.FAST_COMPLETED
}
