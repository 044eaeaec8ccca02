package app.sync3

import app.flags.Mode
import app.prefs2.DebugSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Combines debug settings, a Mode flag and the dashboard tutorial property.
 */
class TutorialStateHolder(
    private val debugPrefsManager: DebugSettings,
    private val tooltipOnboardingState: Mode,
    val shouldShowDashboardTutorialPropertyInteractor: DashboardTutorialProperty,
) {
    /**
     * Whether the dashboard's product tour is to be shown: the stored flag, while the debug menu's product tour switch
     * and the tooltip onboarding flag allow it.
     */
    operator fun invoke(): Flow<Boolean> =
        shouldShowDashboardTutorialPropertyInteractor.prefsManager.shouldShowDashboardTutorial.asFlow()
            .map { it && debugPrefsManager.debugProductTourEnabled && tooltipOnboardingState.available }
}
