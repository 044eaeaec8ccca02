/*
 * Fasting event carrying the Plan that was clicked in the plans list.
 */
package app.fasting.plans

import app.meal3.Plan

data class OnFastingPlanClicked(val plan: Plan): FastingEvent()
