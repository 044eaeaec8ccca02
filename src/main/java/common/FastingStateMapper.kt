package common

import app.fasting.Bound
import app.sync4.DateUtils
import fasting.FastingState

/**
 * The fasting state as the timer holds it: times as epoch millis, and [durationMillis] the time
 * shown (left until the next fast while eating, the elapsed fast otherwise).
 */
fun FastingState.toBound(durationMillis: Long): Bound = Bound(
    fastingId,
    status,
    plan,
    fastDuration?.toMillis(),
    durationMillis,
    fastStartTime?.let { DateUtils.localDateTimeToEpochMillis(it) },
    fastEndTime?.let { DateUtils.localDateTimeToEpochMillis(it) }
)
