package app.fasting

import fasting.FastingState

/**
 * Event wrapping a FastingState; equality follows the wrapped state.
 */
internal data class OnFastingStateUpdated(val fastingState: FastingState) : FastingEvent()
