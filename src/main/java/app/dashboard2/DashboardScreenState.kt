/*
 * Holds one immutable snapshot of everything the dashboard screen draws, exposed as a UiState;
 * being a data class, it compares by value and changes through copy.
 */
package app.dashboard2

import app.fasting.model.OnboardingState
import app.fasting.mvi.FastingState
import app.meal3.HydrationDashboardData
import app.state4.UiState

/**
 * hydrationData and prompt are the only nullable fields, so every other section must always be
 * supplied when building this state.
 */
data class DashboardScreenState(
    val weightWidgetState: WeightWidgetState,
    val insightsState: OnboardingState,
    val scrollToPosition: Int,
    val fastingData: FastingState,
    val hydrationData: HydrationDashboardData?,
    val stepsData: PermissionEvent,
    val libraryState: Outcome,
    val mealTrackerState: MealTrackerState,
    val myFastingPlanState: MyFastingPlanState,
    val reminderPermissionState: Status,
    val toolbarState: ToolbarState,
    val showProductBundlingWf: Boolean,
    val showFastingChallengeBanner: Boolean,
    val prompt: PromptUi?
) : UiState
