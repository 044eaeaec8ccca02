package app.fasting.events

/**
 * Diary log
 */
data class DayLogList(
    val list: List<DayEntry>,
    val isShowOnboarding: Boolean
) : DayLogItem()
