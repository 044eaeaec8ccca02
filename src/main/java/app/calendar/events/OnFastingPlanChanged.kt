/*
 * Calendar event that carries one fasting plan and no other data.
 */
package app.calendar.events

import fasting.FastingPlan

data class OnFastingPlanChanged(val fastingPlan: FastingPlan) : CalendarEvent()
