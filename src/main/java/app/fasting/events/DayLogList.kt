package app.fasting.events

/**
 * Diary log
 */
data class DayLogList(
    val list: MutableList<DayEntry>,
    val isRefreshing: Boolean
) : DayLogItem()
