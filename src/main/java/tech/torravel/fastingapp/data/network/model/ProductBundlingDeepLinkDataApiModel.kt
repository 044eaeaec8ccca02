package tech.torravel.fastingapp.data.network.model

import gk.b_2

/**
 * externalUserId is an Int, unlike the Long user ids in PurchaseApiModel.
 */
data class ProductBundlingDeepLinkDataApiModel(
    @b_2("external_user_id") val externalUserId : Int,
    @b_2("url") val url : String,
)
