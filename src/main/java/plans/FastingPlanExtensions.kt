package plans

import fasting.FastingPlan
import java.time.Duration

/** The plan's fasting window as a duration, e.g. 16 hours for a 16:8 plan. */
fun FastingPlan.fastingDuration(): Duration = Duration.ofHours(fastingWindow.toLong())

/**
 * Whether the plan's fast lasts a whole day or more (an interday fast, which may start at any time); the daily
 * plans (10 to 23 hours, e.g. 16:8) are not, so their next fast starts at the eating window's end.
 */
fun FastingPlan.isInterdayFasting(): Boolean = fastingDuration() >= Duration.ofDays(1)
