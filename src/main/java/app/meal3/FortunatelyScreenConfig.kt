package app.meal3

/**
 * The fortunately screen's extra badge and whether it follows several answers.
 */
data class FortunatelyScreenConfig(
    val additionalBadge: Boolean,
    val multichoice: Boolean,
) : ScreenConfig()
