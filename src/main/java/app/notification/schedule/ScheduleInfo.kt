package app.notification.schedule

/**
 * What a strategy scheduled: one trigger time or a window.
 */
sealed class ScheduleInfo {
    abstract val strategyId: Int
    abstract val allowWhileIdle: Boolean
}

data class ExactScheduleInfo(
    override val strategyId: Int,
    val triggerAt: Long,
    override val allowWhileIdle: Boolean,
) : ScheduleInfo()

data class RangeScheduleInfo(
    val start: Long,
    val end: Long,
    override val strategyId: Int,
    override val allowWhileIdle: Boolean,
) : ScheduleInfo()

/**
 * A reminder window in epoch milliseconds.
 */
data class TimeWindow(val startMillis: Long, val endMillis: Long)
