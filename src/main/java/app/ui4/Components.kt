package app.ui4

import fasting.FastingState
import fasting.FastingStatus

/**
 * Whether the state is a fast in progress or just completed.
 */
fun FastingState.hasDetails(): Boolean =
    status == FastingStatus.FAST_STARTED || status == FastingStatus.FAST_COMPLETED
