package app.meal3

/**
 * @property [appUserId] user id that uses app .
 * @property [deepLink] deep link used for navigation.
 */
data class ProductBundlingDeepLinkData(
    val appUserId: Int?,
    val deepLink: String,
)
