package util

import java.time.LocalTime

/**
 * True when [time] is strictly later in the day than [other].
 */
fun isAfter(time: LocalTime, other: LocalTime): Boolean = time.isAfter(other)
