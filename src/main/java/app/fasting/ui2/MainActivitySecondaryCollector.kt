/*
 * Collects the nullable flow, skipping consecutive equal values when flag is true, and passes each
 * value to a kind 1 MainActivityEventHandler, which forwards fasting state updates.
 */
package app.fasting.ui2

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.main.MainActivity

class MainActivitySecondaryCollector(
    private val flow: Flow<Any?>,
    private val flag: Boolean,
    private val activity: MainActivity
) {
    suspend fun run() {
        val source = if (flag) flow.distinctUntilChanged() else flow
        source.collect(MainActivityEventHandler(activity, 1))
    }
}
