/*
 * Leaves the completed-fast screen by popping the back stack for each Unit the flow emits.
 */
package app.fasting.complete

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteFragment

class FastingCompleteStartSync(
    val stateFlow: Flow<Unit>,
    val localTime: Boolean,
    val fragment: FastingCompleteFragment
) {
    suspend fun invoke() {
        // When localTime is set, the flow is wrapped by distinctUntilChanged before it is collected.
        val flow = if (localTime) stateFlow.distinctUntilChanged() else stateFlow

        // Every Unit equals the previous one, so when localTime is set only the first emission
        // pops.
        flow.collect {
            currentCoroutineContext().ensureActive()
            fragment.findNavController().popBackStack()
        }
    }
}
