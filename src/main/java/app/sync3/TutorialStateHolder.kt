package app.sync3

import app.flags.Mode
import app.prefs2.DebugSettings

/**
 * Combines debug settings, a Mode flag and the dashboard tutorial property.
 */
class TutorialStateHolder(
    private val debugPrefsManager: DebugSettings,
    private val tooltipOnboardingState: Mode,
    val shouldShowDashboardTutorialPropertyInteractor: DashboardTutorialProperty,
)
