package app.ui.components

import app.sync4.DateUtils
import fasting.Fasting

/**
 * The journal's fast entry as the stored fast it shows (the fasting id, its times, plan, mood and sync flag).
 */
fun app.fasting.events.Fasting.toEntryModel(): Fasting = Fasting(
    id = fastingId,
    startFastingDate = DateUtils.epochMillisToLocalDateTime(startFastingTimestamp),
    endFastingDate = DateUtils.epochMillisToLocalDateTime(endFastingTimestamp),
    fastDurationMillis = fastingDuration,
    fastingPlanId = fastingPlanId,
    emoji = emoji?.apiKey.orEmpty(),
    isSynchronized = isSynchronized,
)
