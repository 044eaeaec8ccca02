/*
 * Holds the occasion onboarding state shared by the selector, date and result screens. It keeps
 * the chosen occasion, which is null until picked, a target date that defaults to three months
 * after today, and the plan result, which is null until loaded. Each is a MutableStateFlow with a
 * read-only view for the fragments to collect.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.occasion

import app.occasion.OccasionPlanLoader
import app.user2.WeightPlanner
import weightprogress.MonthlyWeightProgressData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.fasting.model.Occasion
import app.meal3.MutableUser
import app.pedometer.util.today
import viewmodel.BaseViewModel

class OccasionViewModel(
    val expectedWeightProgressInteractor: WeightPlanner
) : BaseViewModel() {

    val occasionState = MutableStateFlow<Occasion?>(null)
    val occasion = occasionState.asStateFlow()

    /**
     * today() is read once, when the view model is created, so the default is three months past
     * that day.
     */
    val dateState = MutableStateFlow(today().plusMonths(3))
    val date = dateState.asStateFlow()

    val resultState = MutableStateFlow<MonthlyWeightProgressData?>(null)
    val result = resultState.asStateFlow()

    /**
     * The write happens inside a launched coroutine, so the new value is not guaranteed to be
     * visible as soon as this returns.
     */
    fun updateOccasion(occasion: Occasion) {
        launch {
            occasionState.value = occasion
        }
    }

    /**
     * The loader receives this view model along with the user, and nothing in this class writes
     * resultState directly.
     */
    fun calculatePlan(mutableUser: MutableUser) {
        launch {
            // The plan runs from today at the weekly change the user's BMI allows; it does not
            // depend on the occasion's date.
            OccasionPlanLoader.loadOccasionPlan(mutableUser, this@OccasionViewModel)
        }
    }
}
