package app.ui5

import java.time.LocalTime

/**
 * Time helpers that callers reach as AppUtils members. Only the members that compiled callers use
 * are here.
 */
object AppUtils {
    /** Whether [time] comes strictly after [other] on the same day. */
    fun isTimeAfter(time: LocalTime, other: LocalTime): Boolean = time.isAfter(other)
}
