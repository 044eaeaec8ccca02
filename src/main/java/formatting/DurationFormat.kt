package formatting

import datestyle.DateStyle
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Formats a duration in millis as a clock: FULL gives HH:MM:SS, SHORT gives HH:MM, and AUTO
 * leaves the hours out when there are none.
 */
fun formatDuration(millis: Long, style: DateStyle): String {
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    return when (style) {
        DateStyle.FULL -> String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
        DateStyle.SHORT -> String.format(Locale.ROOT, "%02d:%02d", hours, minutes)
        DateStyle.AUTO -> if (hours > 0) {
            String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
        }
    }
}
