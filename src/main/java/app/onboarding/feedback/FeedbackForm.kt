package app.onboarding.feedback

/**
 * Form data used in the feedback summary screen.
 *
 * @property bmi Body Mass Index
 * @property activityLevel User's activity level or null
 * @property diet User's diet preference or null
 * @property occasion Occasion the plan is for or null
 * @property isMaleFlow Whether the male flow is used
 */
data class FeedbackForm(
    val bmi: Double,
    val activityLevel: String?,
    val diet: String?,
    val occasion: String?,
    val isMaleFlow: Boolean
)
