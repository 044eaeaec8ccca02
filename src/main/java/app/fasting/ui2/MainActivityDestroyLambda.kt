/*
 * Collects the flow into a MainActivityEventHandler bound to the activity. With timeout set,
 * repeated equal values are dropped first, and the call suspends until the flow ends or is
 * cancelled.
 */
package app.fasting.ui2

import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.main.MainActivity
import kotlinx.coroutines.flow.distinctUntilChanged

internal class MainActivityDestroyLambda(
    private val flow: Flow<Any?>,
    private val timeout: Boolean,
    private val activity: MainActivity
) {
    /**
     * Passes 6 to MainActivityEventHandler; the other lifecycle variants use 3, 4 and 5.
     */
    suspend operator fun invoke() {
        (if (timeout) flow.distinctUntilChanged() else flow)
            .collect(MainActivityEventHandler(activity, 6))
    }
}
