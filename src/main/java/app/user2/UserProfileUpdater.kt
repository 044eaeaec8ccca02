/*
 * Sends a partial profile update to the repository and maps the response to a User. When the body
 * touches any field that feeds the water goal, it also triggers a hydration goal refresh.
 */
package app.user2

import app.enummap.UserMapper
import app.fasting.model.ProfileField
import app.meal3.User
import app.recipe.UserRepository

class UserProfileUpdater(
    private val refreshUserDailyHydrationGoalInteractor: RefreshDailyHydrationGoalInteractor,
    private val repository: UserRepository,
    private val mapper: UserMapper
) {
    suspend fun updateProfileAndGoal(body: HashMap<String, Any?>): User{
        val response = repository.updateUser(body)
        val user = mapper.map(response)
        // Only gender, height, weight, age and activity level trigger the refresh. A body with,
        // say, only a name skips it.
        if (body.containsKey(ProfileField.GENDER.apiKey) || body.containsKey(ProfileField.HEIGHT.apiKey) || body.containsKey(ProfileField.WEIGHT.apiKey) || body.containsKey(
                ProfileField.AGE.apiKey)||body.containsKey(ProfileField.ACTIVITY_LEVEL.apiKey)
        ) {
            refreshUserDailyHydrationGoalInteractor.refreshHydrationGoal()
        }
        return user
    }
}
