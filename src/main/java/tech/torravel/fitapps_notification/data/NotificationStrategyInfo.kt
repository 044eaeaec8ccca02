package tech.torravel.fitapps_notification.data

import gk.b_2
import java.time.DayOfWeek
import java.time.LocalTime
import strategy.NotificationStrategy

object NotificationStrategyInfo {

    /**
     * isActive follows is_enabled alone; an empty days list stays active.
     */
    data class DayTime(
        @b_2("is_enabled") private val isEnabled: Boolean,
        @b_2("time") val time: LocalTime,
        @b_2("days") val days: List<DayOfWeek>
    ) : NotificationStrategy() {
        override val isActive: Boolean
            get() = isEnabled
    }

    /**
     * Values are taken as given; endTime before startTime is not rejected.
     */
    data class Interval(
        @b_2("is_enabled") private val isEnabled: Boolean,
        @b_2("start_time") val startTime: LocalTime,
        @b_2("end_time") val endTime: LocalTime,
        @b_2("interval_seconds") val intervalSeconds: Long,
    ) : NotificationStrategy() {
        override val isActive: Boolean
            get() = isEnabled
    }

    data class Time(
        @b_2("is_enabled") private val isEnabled: Boolean,
        @b_2("time") val time: LocalTime
    ) : NotificationStrategy() {
        override val isActive: Boolean
            get() = isEnabled
    }
}
