package app.picker.text

import coroutine.core.i0_2
import kb.a_2

internal class PickerItemsLoader(private val picker: PickerLayout) {
	// Fills the label cache only while the scope is still active, then lays out the postfix if there is one.
	suspend fun load(scope: i0_2) = with(scope) {
		for (i in picker.state.items.indices) {
			// Once the check fails, the loop keeps going without writing, so later indices keep
			// their old cache entries.
			if (a_2.x0(this)) {
				picker.labelCache[i] = picker.state.itemLabel(i)
			}
		}
		if (picker.postfix != null) {
			PickerLayout.runLayoutJobs(picker)
		}
	}
}
