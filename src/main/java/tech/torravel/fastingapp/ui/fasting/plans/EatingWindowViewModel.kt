package tech.torravel.fastingapp.ui.fasting.plans

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.fasting.usecase.FastingFlowProvider
import app.fasting.usecase.TreatDaysRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EatingWindowViewModel @Inject constructor(
    private val propertyTreatDaysInteractor: TreatDaysRepository,
    getTreatDaysFlowInteractor: FastingFlowProvider
) : BaseViewModel() {

    /**
     * Starts upstream on the first collector and keeps it for the ViewModel's lifetime. Null means
     * "not loaded yet", and collectors must ignore it.
     */
    val treatDaysFlow = getTreatDaysFlowInteractor.treatDaysFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Plain call on the caller's thread, the click handler. No coroutine is launched here.
     */
    fun updateTreatDays(selectedDays: BooleanArray) =
        propertyTreatDaysInteractor.update(selectedDays)
}
