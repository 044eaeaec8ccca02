/*
 * Same body as PickerDrawRunner: picker.run gets the scope inside a_2.r0.
 */
package app.picker.text

import coroutine.core.u0_2
import tm.a_2
import w0.t1_2

internal class PickerPrefetchRunner(private val picker: PickerLayout) {
	suspend fun prefetch(scope: t1_2) = a_2.r0(u0_2.a) { picker.run(scope) }
}
