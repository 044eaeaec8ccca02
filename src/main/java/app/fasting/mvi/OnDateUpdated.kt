/*
 * Event with fasting data, an optional last fasting and treat days; its FastingState is
 * fasting.FastingState.
 */
package app.fasting.mvi

import fasting.Fasting
import fasting.FastingState

data class OnDateUpdated(val fastingData: FastingState, val lastFasting: Fasting?, val treatDays: List<*>) : FastingEvent()
