package app.fasting.complete

import fasting.Fasting
import flows.TransformedFlow
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel

class FastingCompleteSaver(val fastingViewModel: FastingCompleteViewModel, val fasting: Fasting) {

    suspend fun invoke() {
        val flow = fastingViewModel.deleteFastingInteractor.invoke(fasting)
        // The delete interactor's flow goes through TransformedFlow and is collected by a mode 0
        // state collector.
        TransformedFlow(flow, 23).collect(FastingCompleteStateCollector(fastingViewModel, 0))
    }
}
