/*
 * Gson model that maps the JSON key marketing_id to marketingId.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

data class MarketingIdApiModel(
    @field:SerializedName("marketing_id")
    val marketingId: String
)
