package app.dashboard2

import app.fasting.model.ActivityShortcut

/**
 * UiEvent carrying the ActivityShortcut of the prompt action that was clicked.
 */
data class OnPromptActionClicked(
    val action: ActivityShortcut,
) : UiEvent()
