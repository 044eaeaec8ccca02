package app.picker.text

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import w0.t1_2

internal class PickerPrefetchRunner(private val picker: PickerLayout) {
	/**
	 * Passes picker.run to withContext with Dispatchers.Default, the same call as PickerDrawRunner.execute.
	 */
	suspend fun prefetch(scope: t1_2) = withContext(Dispatchers.Default) { picker.run(scope) }
}
