package app.fasting.complete

import androidx.navigation.fragment.findNavController
import coroutine.core.l0_2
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
        // When localTime is set, the flow is wrapped by l0_2.I1 before it is collected.
        val flow = if (localTime) l0_2.I1(stateFlow) else stateFlow

        flow.collect {
            // Stops handling emissions once the collecting coroutine is cancelled.
            currentCoroutineContext().ensureActive()
            fragment.findNavController().popBackStack()
        }
    }
}
