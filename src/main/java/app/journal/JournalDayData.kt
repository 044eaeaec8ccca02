/*
 * Holds one journal day's entries together with the status of fetching its meals.
 */
package app.journal

import app.fasting.events.DayEntry
import app.ui.components.FetchMealStatus

data class JournalDayData(
    val itemList: List<DayEntry>,
    val fetchMealStatus: FetchMealStatus
)
