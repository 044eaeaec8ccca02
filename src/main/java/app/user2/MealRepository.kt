package app.user2

import app.recipe.UserRepository

/**
 * The steps store that DebugMenuViewModel fills with random history.
 */
class MealRepository(val userRepository: UserRepository)
