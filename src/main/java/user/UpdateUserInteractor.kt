package user

import app.familiarity.FastingFamiliarityLevel
import app.recipe.UserRepository
import fastinglevel.FastedBefore

/**
 * Saves the fasting level and fasted-before answer the user gave in the plan onboarding.
 */
interface UpdateUserInteractor {
    suspend operator fun invoke(level: FastingFamiliarityLevel, fastedBefore: FastedBefore)
}

/**
 * Sends the level to the backend as the user's fasting_level (the field UserApiModel reads back);
 * the fasted-before answer goes only to analytics, as PlanViewModel's user properties.
 */
class UserFastingLevelUpdater(private val userRepository: UserRepository) : UpdateUserInteractor {
    override suspend fun invoke(level: FastingFamiliarityLevel, fastedBefore: FastedBefore) {
        userRepository.updateUser(hashMapOf("fasting_level" to level.analyticParam))
    }
}
