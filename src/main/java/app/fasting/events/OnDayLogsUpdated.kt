/*
 * Calendar event carrying one day's entries and its meal fetch status.
 */
package app.fasting.events

import app.ui.components.FetchMealStatus

data class OnDayLogsUpdated(val dayTimestamp: Long, val dayList: List<DayEntry>, val fetchMealStatus: FetchMealStatus) : CalendarEvent(){}
