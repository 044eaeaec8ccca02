package planresources

import app.fasting.model.FastingDuration
import fasteasy.dailyburn.fastingtracker.R

// The plan preview's resources for a duration (ViewStateCollector kind 14), written from their calls.

/** The timer icon, as the dashboard's plan card picks it (10 and 12 share the 14 icon, as their selectors do). */
fun FastingDuration.iconRes(): Int = when (this) {
    FastingDuration.DURATION_10, FastingDuration.DURATION_12, FastingDuration.DURATION_14 -> R.drawable.ic_timer_14_inactive
    FastingDuration.DURATION_16 -> R.drawable.ic_timer_16_inactive
    FastingDuration.DURATION_18 -> R.drawable.ic_timer_18_inactive
    FastingDuration.DURATION_20 -> R.drawable.ic_timer_20_inactive
    FastingDuration.DURATION_23 -> R.drawable.ic_timer_23_inactive
    FastingDuration.DURATION_CUSTOM -> R.drawable.ic_timer_custom_inactive
}

/** The plan's name, by the dashboard's plan card's hour ranges. */
fun FastingDuration.titleRes(): Int = when (this) {
    FastingDuration.DURATION_10, FastingDuration.DURATION_12, FastingDuration.DURATION_14 -> R.string.fasting_plan_basic
    FastingDuration.DURATION_16 -> R.string.fasting_plan_classic
    FastingDuration.DURATION_18 -> R.string.fasting_plan_prolonged1
    FastingDuration.DURATION_20 -> R.string.fasting_plan_prolonged2
    FastingDuration.DURATION_23 -> R.string.fasting_plan_omad
    FastingDuration.DURATION_CUSTOM -> R.string.fasting_plan_custom
}

/** What the expert says about the plan. */
fun FastingDuration.expertTextRes(): Int = when (this) {
    FastingDuration.DURATION_10 -> R.string.fasting_plan_expert_text_10
    FastingDuration.DURATION_12 -> R.string.fasting_plan_expert_text_12
    FastingDuration.DURATION_14 -> R.string.fasting_plan_expert_text_14
    FastingDuration.DURATION_16 -> R.string.fasting_plan_expert_text_16
    FastingDuration.DURATION_18 -> R.string.fasting_plan_expert_text_18
    FastingDuration.DURATION_20 -> R.string.fasting_plan_expert_text_20
    FastingDuration.DURATION_23 -> R.string.fasting_plan_expert_text_23
    FastingDuration.DURATION_CUSTOM -> R.string.fasting_plan_expert_text_custom
}
