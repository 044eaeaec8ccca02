package app.chart.format

/**
 * Every axis value is passed unchanged to the callback, which decides the whole label.
 */
class CallbackAxisFormatter(private val formatCallback: (Float) -> String) : ud.c_2() {

	override fun a(value: Float): String {
		return formatCallback(value)
	}
}
