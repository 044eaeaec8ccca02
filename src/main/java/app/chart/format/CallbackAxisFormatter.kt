/*
 * Axis formatter that hands each value's label to the supplied callback.
 */
package app.chart.format

class CallbackAxisFormatter(private val formatCallback: (Float) -> String) : com.github.mikephil.charting.formatter.ValueFormatter() {

	override fun getFormattedValue(value: Float): String {
		return formatCallback(value)
	}
}
