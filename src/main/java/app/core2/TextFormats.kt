package app.core2

import android.content.Context
import fasteasy.dailyburn.fastingtracker.R
import units.UnitSystem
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

    // A weight in kilograms in the unit MutableUser.getUnitsName names, to one decimal: kilograms for
    // METRIC, else pounds at 0.45359236 kg per lb (as the plan screens show it; no stone text exists).
    fun formatWeight(context: Context, weightKg: Double, units: String): String =
        if (units == UnitSystem.METRIC.name) {
            context.getString(R.string.kg, "%.1f".format(weightKg))
        } else {
            context.getString(R.string.lb, "%.1f".format(weightKg / 0.45359236))
        }
}
