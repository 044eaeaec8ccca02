/*
 * Builds product bundling deep link data. It first loads the user with paid status, then asks the
 * Store for the WALK_FIT bundle deep link, and merges both into one result.
 */
package app.coroutine4

import app.fasting.model.ActivityType
import app.meal3.ProductBundlingDeepLinkDataWithFeUserId
import app.recipe.Store
import app.user2.GetUserWithPaidStatusInteractor

class ProductBundlingUseCase(
    private val productBundlingRepository: Store,
    private val getUserInteractor: GetUserWithPaidStatusInteractor
) {
    suspend operator fun invoke(): ProductBundlingDeepLinkDataWithFeUserId {
        val user = getUserInteractor.getUserWithPaidStatus()
        val deepLinkData = productBundlingRepository.getBundleDeepLink(ActivityType.WALK_FIT)
        // userId is null when no user is returned; externalUserId and deepLink come straight from
        // the Store's response.
        return ProductBundlingDeepLinkDataWithFeUserId(
            userId = user?.id,
            externalUserId = deepLinkData.appUserId,
            deepLink = deepLinkData.deepLink
        )
    }
}
