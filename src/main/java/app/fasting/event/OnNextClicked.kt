package app.fasting.event

/**
 * Sent when the next button of a plan onboarding screen is clicked.
 */
data object OnNextClicked : ScreenEvent()
