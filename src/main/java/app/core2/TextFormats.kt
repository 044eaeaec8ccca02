package app.core2

import android.content.Context
import fasteasy.dailyburn.fastingtracker.R
import java.time.Duration

/**
 * Text forms of the app's values.
 */
object TextFormats {
    // A fast's length in whole hours and the minutes left over, as the fasting history shows it: 25h 30m gives
    // 25 and 30.
    fun formatFastDuration(context: Context, ms: Long): String {
        val duration = Duration.ofMillis(ms)
        return String.format(context.getString(R.string.fasting_history_fast_duration), duration.toHours(), duration.toMinutesPart().toLong())
    }
}
