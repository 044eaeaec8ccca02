package app.meal3

/**
 * Whether the plan-ready screen shows its button.
 */
data class PlanReadyScreenConfig(
    val withButton: Boolean,
) : ScreenConfig()
