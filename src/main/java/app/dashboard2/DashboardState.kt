/*
 * A leaner dashboard UiState that keeps weight as a raw value plus resource id.
 */
package app.dashboard2

import app.fasting.model.OnboardingState
import app.meal3.HydrationDashboardData
import app.state4.UiState

/**
 * Unlike DashboardScreenState, it carries no fasting, steps, meal, plan or toolbar data.
 */
data class DashboardState(
    val currentWeightValue: Double,
    val currentWeightResId: Int,
    val insightsState: OnboardingState,
    val scrollToPosition: Int,
    val hydrationData: HydrationDashboardData?,
    val libraryState: Outcome,
    val reminderPermissionState: Status,
    val showProductBundlingWf: Boolean,
    val showFastingChallengeBanner: Boolean,
    val prompt: PromptUi?
) : UiState
