package app.hydration3

import app.state4.ReducerBase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel

class HydrationTimeCollector(
    private val flow: Flow<HydrationDay?>,
    private val boolean: Boolean,
    private val int: ReducerBase,
    private val viewModel: HydrationViewModel,
    private val localDateTime: LocalDateTime,
) {
    suspend fun run() {
        // When boolean is true the flow goes through distinctUntilChanged; otherwise it is collected as is.
        val flow2 = if (boolean) {
            flow.distinctUntilChanged()
        } else {
            flow
        }
        val timecollector = HydrationTimeSink(
            int = int,
            viewModel = viewModel,
            date = localDateTime,
        )

        // Suspends until the flow completes or the coroutine is cancelled.
        flow2.collect(timecollector)
    }
}
