package plans

import fasting.FastingPlan
import java.time.Duration

/** The plan's fasting window as a duration, e.g. 16 hours for a 16:8 plan. */
fun FastingPlan.fastingDuration(): Duration = Duration.ofHours(fastingWindow.toLong())

/**
 * Whether the fast that starts at the end of the eating window runs past midnight, e.g. eating
 * 12:00-20:00 on a 16:8 plan fasts until 12:00 the next day.
 */
fun FastingPlan.isInterdayFasting(): Boolean = eatingEndTime.plus(fastingDuration()).isBefore(eatingEndTime)
