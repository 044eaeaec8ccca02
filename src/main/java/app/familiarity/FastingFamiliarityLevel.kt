package app.familiarity

import fasteasy.dailyburn.fastingtracker.R
import fastinglevel.FastedBefore

/**
 * Fasting level the user picks in the plan onboarding; the screen lists one item per entry, in
 * declaration order. analyticParam is the value sent as "fasting_level".
 */
enum class FastingFamiliarityLevel(val analyticParam: String, val fastedBefore: FastedBefore) {
    BEGINNER("beginner", FastedBefore.NO),
    INTERMEDIATE("intermediate", FastedBefore.YES),
    ADVANCED("advanced", FastedBefore.YES),
    ;

    /** The level's title and icon (the level card of the plan screens). */
    val fastingLevelResId: Int
        get() = when (this) {
            BEGINNER -> R.string.fasting_plans_beginner
            INTERMEDIATE -> R.string.fasting_plans_intermediate
            ADVANCED -> R.string.fasting_plans_advanced
        }

    val fastingLevelIconResId: Int
        get() = when (this) {
            BEGINNER -> R.drawable.ic_fasting_level_beginner
            INTERMEDIATE -> R.drawable.ic_fasting_level_intermediate
            ADVANCED -> R.drawable.ic_fasting_level_advanced
        }
}
