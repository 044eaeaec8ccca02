/*
 * Gives the fragment the history query's flow, obtained once per view model. Deletions run in
 * BaseViewModel's launch, so deleteFasting returns before the delete completes, and its result
 * reaches the screen only through historyFlow.
 */
package tech.torravel.fastingapp.ui.fasting.history

import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.coroutines.FastingHistoryQuery
import fasting.Fasting
import app.fasting.usecase.DeleteFastingInteractors
import javax.inject.Inject

@HiltViewModel
class FastingHistoryViewModel @Inject constructor(
    getAllFastingHistoryInteractor: FastingHistoryQuery,
    private val deleteFastingInteractor: DeleteFastingInteractors
) : BaseViewModel() {

    val historyFlow = getAllFastingHistoryInteractor.getFastingHistory()

    fun deleteFasting(fasting: Fasting) {
        launch {
            deleteFastingInteractor.deleteFasting(fasting)
        }
    }
}
