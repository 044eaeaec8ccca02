package onboarding

/**
 * Place of the shown screen among the flow's progress screens: 1-based position (0 when the
 * screen is not counted) and their count.
 */
data class OnboardingProgress(
    val position: Int,
    val count: Int,
)
