package app.fasting.event

import fasting.FastingPlan

/**
 * One recommended plan of the plan onboarding; isDefault marks the one chosen first.
 */
data class PlanModel(
    val plan: FastingPlan,
    val isDefault: Boolean
)
