/*
 * Action holding a full date and time, not only a clock time, for the fasting start.
 */
package app.fasting.mvi

import java.time.LocalDateTime

data class ShowStartFastingTimeDialogue(val startFastingTime: LocalDateTime) : FastingAction()
