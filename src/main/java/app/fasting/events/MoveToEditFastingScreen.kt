/*
 * Calendar effect that asks to open the edit screen for the given Fasting.
 */
package app.fasting.events

import fasting.Fasting

data class MoveToEditFastingScreen(val fasting: Fasting) : CalendarEffect()
