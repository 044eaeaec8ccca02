package app.picker.text

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import w0.t1_2

internal class PickerDrawRunner(private val picker: PickerLayout) {
	/**
	 * Passes picker.run to withContext with Dispatchers.Default, the same call as PickerPrefetchRunner.prefetch.
	 */
	suspend fun execute(scope: t1_2) = withContext(Dispatchers.Default) { picker.run(scope) }
}
