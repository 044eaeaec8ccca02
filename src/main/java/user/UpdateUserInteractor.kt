package user

import app.familiarity.FastingFamiliarityLevel
import fastinglevel.FastedBefore

/**
 * Saves the fasting level and fasted-before answer the user gave in the plan onboarding.
 */
interface UpdateUserInteractor {
    suspend operator fun invoke(level: FastingFamiliarityLevel, fastedBefore: FastedBefore)
}
