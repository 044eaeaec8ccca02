/*
 * Works out where the app goes once the upgrade plan is bought and publishes it as a close-screen
 * state. determineStartDestination chooses between the plan onboarding flow and the main
 * destination. onPurchased runs that choice in a coroutine and stores the result in uiState, which
 * the fragment collects to navigate.
 */
package tech.torravel.fastingapp.ui.payment.upgrade_plan

import dagger.hilt.android.lifecycle.HiltViewModel
import app.start.MainDestination
import app.start.NavDestination
import app.start.UpgradeScreenPlan
import app.prefs.ext.getValue as await
import coroutine.GetNeedToShowOnBoardingPlanInteractor
import coroutine.GetPlanOnboardingFlowInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.prefs2.CaloriesPreferences
import viewmodel.BaseViewModel

@HiltViewModel
class UpgradePlanViewModel @Inject constructor(
    private val getNeedToShowOnBoardingPlanInteractor: GetNeedToShowOnBoardingPlanInteractor,
    private val getPlanOnboardingFlowInteractor: GetPlanOnboardingFlowInteractor,
    private val prefsManager: CaloriesPreferences,
) : BaseViewModel() {

    /**
     * Null means no close event yet; the fragment ignores null states.
     */
    private val mutableUiState = MutableStateFlow<UpgradeScreenState?>(null)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Needed true and not skipped gives UpgradeScreenPlan; needed true and skipped gives main;
     * needed false gives main without reading the preference.
     */
    suspend fun determineStartDestination(): NavDestination {
        return if (getNeedToShowOnBoardingPlanInteractor()) {

            // если онбординг скипнут — не отображаем
            val skippedInternal = prefsManager.isSkipInternalOnboarding.await()
            if (!skippedInternal) {
                UpgradeScreenPlan(getPlanOnboardingFlowInteractor())
            } else {
                MainDestination.INSTANCE
            }

        } else {
            MainDestination.INSTANCE
        }
    }

    /** After an upgrade purchase the screen closes to the start destination, which replaces the app's activities. */
    fun onPurchased() {
        launch {
            // Suspends for the destination before emitting, so the state is set only after both
            // interactors and the preference have answered.
            mutableUiState.value = UpgradeScreenState(UpgradeScreenState.CloseScreen(determineStartDestination(), launchOnce = true))
        }
    }
}
