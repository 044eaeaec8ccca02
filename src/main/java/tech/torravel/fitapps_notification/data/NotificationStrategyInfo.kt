/*
 * Models three notification schedules as a closed hierarchy: a single time, a time on chosen
 * weekdays, or a repeat between a start and an end time. Each subtype keeps its JSON is_enabled
 * flag private and exposes it only through the shared isActive property. Callers can therefore
 * check whether any schedule is on without matching its subtype.
 */
package tech.torravel.fitapps_notification.data

import com.google.gson.annotations.SerializedName
import java.time.DayOfWeek
import java.time.LocalTime

sealed class NotificationStrategyInfo {

    abstract val isActive: Boolean

    data class DayTime(
        @SerializedName("is_enabled") private val isEnabled: Boolean,
        @SerializedName("time") val time: LocalTime,
        @SerializedName("days") val days: List<DayOfWeek>
    ) : NotificationStrategyInfo() {
        override val isActive: Boolean
            get() = isEnabled
    }

    data class Interval(
        @SerializedName("is_enabled") private val isEnabled: Boolean,
        @SerializedName("start_time") val startTime: LocalTime,
        @SerializedName("end_time") val endTime: LocalTime,
        @SerializedName("interval_seconds") val intervalSeconds: Long,
    ) : NotificationStrategyInfo() {
        override val isActive: Boolean
            get() = isEnabled
    }

    data class Time(
        @SerializedName("is_enabled") private val isEnabled: Boolean,
        @SerializedName("time") val time: LocalTime
    ) : NotificationStrategyInfo() {
        override val isActive: Boolean
            get() = isEnabled
    }
}
