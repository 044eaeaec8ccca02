/*
 * Requests a bundle offer deep link by the activity type's key and returns its external user id
 * and URL.
 */
package app.recipe

import app.fasting.model.ActivityType
import app.meal3.ProductBundlingDeepLinkData
import app.network.api.UserApi

class Store(
	private val apiService: UserApi,
) {

	suspend fun getBundleDeepLink(activityType: ActivityType): ProductBundlingDeepLinkData {
		val model = apiService.getBundleOfferDeeplink(activityType.key)
		return ProductBundlingDeepLinkData(model.externalUserId, model.url)
	}
}
