package app.fasting

import fasting.FastingState2

/**
 * Event wrapping a FastingState2; equality follows the wrapped state.
 */
internal data class OnFastingStateUpdated(val fastingState: FastingState2) : FastingEvent()
