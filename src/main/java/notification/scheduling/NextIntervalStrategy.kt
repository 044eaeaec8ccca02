/*
 * Computes the next reminder time: steps from the window's start by the stored interval, takes the
 * first step after now, and returns the next day's start if that step passes the window's end.
 */
package notification.scheduling

import app.notification.prefs.Preferences
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import tech.torravel.fitapps_notification.data.NotificationStrategyInfo

/**
 * Scheduler that uses every interval to show next notification.
 */
abstract class NextIntervalStrategy(
    prefs: Preferences
) : NotificationStrategy(prefs) {
    override suspend fun computeNextTrigger(): Long {
        val info = getOrDefaultInfo()
        info as NotificationStrategyInfo.Interval
        val start = info.startTime
        val end = info.endTime
        val interval = info.intervalSeconds
        // Start at or after end means the window crosses midnight; at 02:00 with 22:00 to 06:00 it
        // spans yesterday 22:00 to today 06:00, so hourly steps give 03:00.
        val isOvernightRule = start >= end

        val zoneRules = ZoneId.systemDefault().rules

        val now = LocalTime.now()

        val today = LocalDate.now()
        // calc start and end times
        val (startTime, endTime) =
            if (!isOvernightRule) {
                today.atTime(start) to today.atTime(end)
            } else {
                if (now > start) {
                    today.atTime(start) to today.plusDays(1).atTime(end)
                } else {
                    today.minusDays(1).atTime(start) to today.atTime(end)
                }
            }
        val trigger = sequence {
            var element = startTime
            yield(element)
            while (true) {
                element = element.plusSeconds(interval)
                yield(element)
            }
        }
            .first { it > LocalDateTime.now() }
            .let {
                // At 10:00 in that window the first step is past 06:00, so the result is today
                // 22:00.
                if (it > endTime) {
                    startTime.plusDays(1)
                } else it
            }
            .let { it.toInstant(zoneRules.getOffset(it)).toEpochMilli() }
        return trigger
    }
}
