package tech.torravel.fastingapp.ui.fasting.plans

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.fasting.usecase.FastingFlowProvider
import app.fasting.usecase.PropertyTreatDaysInteractor
import app.util2.UiHelpers.Companion.runTransaction
import java.time.DayOfWeek
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EatingWindowViewModel @Inject constructor(
    val propertyTreatDaysInteractor: PropertyTreatDaysInteractor,
    getTreatDaysFlowInteractor: FastingFlowProvider
) : BaseViewModel() {

    /**
     * Starts upstream on the first collector and keeps it for the ViewModel's lifetime. Null means
     * "not loaded yet", and collectors must ignore it.
     */
    val treatDaysFlow = getTreatDaysFlowInteractor.getFastingFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Stores the treat days in the preferences the treat-days flow reads. Set goes back at once, which clears this
     * view model: the write runs NonCancellable, or DataStore (which runs the edit in the caller's context) drops it.
     */
    suspend fun saveTreatDays(selectedDays: List<DayOfWeek>) = withContext(NonCancellable) {
        propertyTreatDaysInteractor.prefsManager.treatDays.runTransaction(selectedDays)
    }
}
