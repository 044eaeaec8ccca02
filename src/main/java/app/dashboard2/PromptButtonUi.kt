package app.dashboard2

import app.core2.LabelProvider
import app.fasting.model.ActivityShortcut

/**
 * One prompt button: its title label and the ActivityShortcut it triggers.
 */
data class PromptButtonUi(
    val title: LabelProvider,
    val action: ActivityShortcut,
)
