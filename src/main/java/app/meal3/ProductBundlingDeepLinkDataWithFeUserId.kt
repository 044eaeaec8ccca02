package app.meal3

/**
 * @property [deepLink] deep link used for navigation.
 */
data class ProductBundlingDeepLinkDataWithFeUserId(
    val userId: Int?,
    val externalUserId: Int?,
    val deepLink: String,
)
