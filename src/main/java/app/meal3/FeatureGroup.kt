/*
 * Resolves string feature keys to groups: a key starting with the premium programs prefix always
 * resolves to UNDEFINED_PREMIUM_PROGRAM, and any other key goes to keyOf.
 */
package app.meal3

import app.keys.KeyedValue
import app.keys.keyOf

enum class FeatureGroup(override val key: String, val isPremiumProgram: Boolean = false) : KeyedValue {
    ALL_FEATURES("all_features"),
    MAIN("main"),
    WORKOUT_LIBRARY("workout_library", isPremiumProgram = true),
    MEAL_PLAN("meal_plan", isPremiumProgram = true),
    RECIPE_LIBRARY("recipe_library"),
    UNDEFINED_PREMIUM_PROGRAM("premium_programs", isPremiumProgram = true),
    ;

    companion object {
        const val PREMIUM_PROGRAM_PREFIX = "premium_programs_"

        private fun String.isPremiumProgram(): Boolean {
            return startsWith(PREMIUM_PROGRAM_PREFIX)
        }

        /**
         * The prefix check runs first, so "premium_programs_x" yields UNDEFINED_PREMIUM_PROGRAM,
         * while the bare "premium_programs" has no trailing underscore and falls through to keyOf.
         */
        operator fun get(featureKey: String): FeatureGroup {
            return if (featureKey.isPremiumProgram()) {
                UNDEFINED_PREMIUM_PROGRAM
            } else {
                keyOf(featureKey)
            }
        }
    }
}
