/*
 * Bar label formatter that finds each bar's value by its x position and passes value/60, rounded,
 * to the callback.
 */
package app.chart.format

import app.ui.roundToDecimals
import app.core2.CountFormatter

class DurationAxisFormatter(
    valuesMap: Map<*, Float?>,

    formatCallback: CountFormatter
) : CallbackEntryFormatter(formatCallback) {
    /**
     * Bars are keyed at centers i + 0.5 in map order, and null values count as 0.
     */
    private val valuesByX = valuesMap.values
        .mapIndexed { i, value -> (i + 0.5f) to (value ?: 0f) }
        .toMap()

    override fun getBarLabel(entry: com.github.mikephil.charting.data.BarEntry): String {
        val value = valuesByX[entry.x] ?: 0f
        // A value under 30 yields 0; for example, 200 becomes 3.33 and rounds to 3.
        val hours = if (value < 30) 0f else (value / 60).roundToDecimals(0)
        return formatCallback(hours)
    }
}
