/*
 * Labels x positions 0, 1, 2 and onward with the set's dates, in iteration order, using
 * DAY_MONTH_FORMATTER.
 */
package app.chart.format

import app.pedometer.util.DAY_MONTH_FORMATTER
import java.time.LocalDate

class DateAxisFormatter(dates: Set<LocalDate>) : com.github.mikephil.charting.formatter.ValueFormatter() {
    private val indices = 0..<dates.size
    private val labels = dates.mapIndexed { i, date ->
        (indices.toList()[i].toFloat()) to date.format(DAY_MONTH_FORMATTER)
    }.toMap()

    override fun getFormattedValue(value: Float): String {
        // The lookup is exact, so 1.5f gives an empty string.
        return labels[value].orEmpty()
    }
}
