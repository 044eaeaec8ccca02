package app.fasting.complete

import fasting.Fasting
import kotlinx.coroutines.flow.flow
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel

class FastingCompleteSaver(val fastingViewModel: FastingCompleteViewModel, val fasting: Fasting) {

    suspend fun invoke() {
        val flow = flow { fastingViewModel.deleteFastingInteractor.deleteFasting(fasting); emit(Unit) }
        // Once the fast is deleted, the mode 0 collector sends the done event.
        flow.collect(FastingCompleteCollector2(fastingViewModel, 0))
    }
}
