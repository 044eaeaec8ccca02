package app.journal

import app.ui.components.BaseFetchState

/**
 * Items for one journal day, with the fetch state of its meals.
 */
data class JournalDayData(
    val itemList: List<JournalItemData>,
    val fetchMealStatus: BaseFetchState
)
