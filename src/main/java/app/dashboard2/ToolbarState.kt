package app.dashboard2

import app.core2.LabelProvider
import app.state4.UiState

/**
 * UiState for the toolbar holding a title label and a fasting plan window label.
 */
data class ToolbarState(
    val title: LabelProvider,
    val fastingPlanWindow: LabelProvider,
) : UiState
