package app.chart.format

/**
 * Open so subclasses can override getBarLabel and still use formatCallback.
 */
open class CallbackEntryFormatter(val formatCallback: (Float) -> String) : com.github.mikephil.charting.formatter.ValueFormatter() {

	/**
	 * Passes the entry's y value to the callback unchanged.
	 */
	override fun getBarLabel(entry: com.github.mikephil.charting.data.BarEntry): String {
		val value = entry.y
		return formatCallback(value)
	}
}
