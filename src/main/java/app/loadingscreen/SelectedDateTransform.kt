package app.loadingscreen

import app.meal3.DailySteps
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

/**
 * The transformLatest block of DebugMenuViewModel: for each selected date, emits that date's daily
 * steps (null while no row holds them) until the next date comes.
 */
class SelectedDateTransform(
    private val completion: Continuation<*>?,
    private val viewModel: DebugMenuViewModel,
    private val kind: Int,
) : suspend (FlowCollector<DailySteps?>, LocalDate) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DailySteps?>, date: LocalDate) {
        collector.emitAll(viewModel.getDailyStepsByDateFlowInteractor.getDailySteps(date))
    }
}
