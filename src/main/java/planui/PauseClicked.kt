package planui

import app.fasting.event.ScreenEvent

/**
 * Plan onboarding event without data, handled by PlanViewModel.
 */
data object PauseClicked : ScreenEvent()
