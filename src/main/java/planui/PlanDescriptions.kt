/*
 * Maps each FastingDuration to its plan-details description string resource. The when has a branch
 * for each constant and no else, so adding a duration breaks compilation until it gets a branch
 * here.
 */
package planui

import app.fasting.model.FastingDuration
import fasteasy.dailyburn.fastingtracker.R

/** The plan details' description of a duration (PlanDetailsCollector; an 11-hour plan has its own). */
val FastingDuration.durationDescriptionRes: Int
    get() = when (this) {
        FastingDuration.DURATION_10 -> R.string.fasting_plan_description_10
        FastingDuration.DURATION_12 -> R.string.fasting_plan_description_12
        FastingDuration.DURATION_14 -> R.string.fasting_plan_description_14
        FastingDuration.DURATION_16 -> R.string.fasting_plan_description_16
        FastingDuration.DURATION_18 -> R.string.fasting_plan_description_18
        FastingDuration.DURATION_20 -> R.string.fasting_plan_description_20
        FastingDuration.DURATION_23 -> R.string.fasting_plan_description_23
        // Every custom plan shares this one description, whatever its hours.
        FastingDuration.DURATION_CUSTOM -> R.string.fasting_plan_description_custom
    }
