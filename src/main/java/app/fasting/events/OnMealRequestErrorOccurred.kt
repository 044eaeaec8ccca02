/*
 * Calendar event that carries the exception from a failed meal request.
 */
package app.fasting.events

data class OnMealRequestErrorOccurred(val exception: Exception) : CalendarEvent(){}
