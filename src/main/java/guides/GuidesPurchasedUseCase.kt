/*
 * Sends a guide-purchase notice to the backend through the user repository's API service.
 */
package guides

import app.recipe.UserRepository
import tech.torravel.fastingapp.data.network.request.GuidesPurchasedRequest

class GuidesPurchasedUseCase(
    private val repository: UserRepository,
) {
    suspend fun markGuidesPurchased(guideId: String) {
        // The guideId is passed as the request's email argument, and no response value is returned
        // to the caller.
        repository.apiService.postGuidesPurchased(GuidesPurchasedRequest(email = guideId))
    }
}
