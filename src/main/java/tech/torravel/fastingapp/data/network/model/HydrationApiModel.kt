/*
 * Gson shape of one hydration entry. The JSON key volume maps to volumeMl, and created_at stays an
 * unparsed string.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

data class HydrationApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("volume") val volumeMl: Float,
    @SerializedName("type") val type: String,
    @SerializedName("family") val family: String,
    @SerializedName("created_at") val createdAt: String,
)
