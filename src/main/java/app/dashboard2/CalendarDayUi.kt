/*
 * Holds one calendar day's label plus its completed and today flags.
 */
package app.dashboard2

import app.core2.LabelProvider

data class CalendarDayUi(
    val text: LabelProvider,
    val isCompleted: Boolean,
    val isToday: Boolean,
)
