package app.familiarity

import fastinglevel.FastedBefore

/**
 * Fasting level the user picks in the plan onboarding; the screen lists one item per entry, in
 * declaration order. analyticParam is the value sent as "fasting_level".
 */
enum class FastingFamiliarityLevel(val analyticParam: String, val fastedBefore: FastedBefore) {
    BEGINNER("beginner", FastedBefore.NO),
    INTERMEDIATE("intermediate", FastedBefore.YES),
    ADVANCED("advanced", FastedBefore.YES),
}
