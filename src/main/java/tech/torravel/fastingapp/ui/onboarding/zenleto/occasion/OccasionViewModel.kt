package tech.torravel.fastingapp.ui.onboarding.zenleto.occasion

import interactor.ExpectedWeightProgress
import interactor.GetExpectedWeightProgressInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.fasting.model.Occasion
import app.meal3.MutableUser
import app.pedometer.util.today
import viewmodel.BaseViewModel

class OccasionViewModel(
    private val getExpectedWeightProgressIntersctor: GetExpectedWeightProgressInteractor
) : BaseViewModel() {

    private val occasionState = MutableStateFlow<Occasion?>(null)
    val occasion = occasionState.asStateFlow()

    /**
     * The default target date is three months after today.
     */
    private val dateState = MutableStateFlow(today().plusMonths(3))
    val date = dateState.asStateFlow()

    private val resultState = MutableStateFlow<ExpectedWeightProgress?>(null)
    val result = resultState.asStateFlow()

    fun updateOccasion(occasion: Occasion) {
        launchSafely {
            occasionState.value = occasion
        }
    }

    fun calculatePlan(mutableUser: MutableUser) {
        launchSafely {
            // The date is read once per call, so later date changes need another call to
            // recompute.
            resultState.value = getExpectedWeightProgressIntersctor(mutableUser, dateState.value)
        }
    }
}
