/*
 * Pairs a fasting plan with its recommended and selected flags for display.
 */
package app.fasting3

import fasting.FastingPlan

data class FastingPlanItem(
    val fastingPlan: FastingPlan,
    val isRecommended: Boolean,
    val isSelected: Boolean
)
