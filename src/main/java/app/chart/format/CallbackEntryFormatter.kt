package app.chart.format

/**
 * Open so subclasses can override b and still use formatCallback.
 */
open class CallbackEntryFormatter(val formatCallback: (Float) -> String) : ud.c_2() {

	/**
	 * Passes the entry's d value to the callback unchanged.
	 */
	override fun b(entry: td.c_2): String {
		val value = entry.d
		return formatCallback(value)
	}
}
