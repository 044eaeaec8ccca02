/*
 * Sends each flow value to a MainActivityEventHandler for the activity. If timeout is true, equal
 * consecutive values reach the handler only once, and the call suspends for as long as collection
 * runs.
 */
package app.fasting.ui2

import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.main.MainActivity
import kotlinx.coroutines.flow.distinctUntilChanged

internal class MainActivityStopLambda(
    private val flow: Flow<Any?>,
    private val timeout: Boolean,
    private val activity: MainActivity
) {
    /**
     * Passes 5 to MainActivityEventHandler; the other lifecycle variants use 3, 4 and 6.
     */
    suspend operator fun invoke() {
        (if (timeout) flow.distinctUntilChanged() else flow)
            .collect(MainActivityEventHandler(activity, 5))
    }
}
