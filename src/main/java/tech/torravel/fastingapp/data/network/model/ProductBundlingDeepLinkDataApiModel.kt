/*
 * Gson shape pairing an external user id with a url from the JSON payload.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

data class ProductBundlingDeepLinkDataApiModel(
    @SerializedName("external_user_id") val externalUserId : Int,
    @SerializedName("url") val url : String,
)
