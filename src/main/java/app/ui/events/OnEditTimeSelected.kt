/*
 * Screen action carrying the selected date and time for editing.
 */
package app.ui.events

import java.time.LocalDateTime

data class OnEditTimeSelected(val dateTime: LocalDateTime) : ScreenAction()
