/*
 * Gson shape of one weight entry: created_at stays an unparsed string and weight is a Float. The
 * source and bundle id have Kotlin defaults.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

data class DateWeightApiModel(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("weight")
    val weight: Float,
    @SerializedName("weight_source")
    val weightSource: String = "",
    @SerializedName("weight_bundle_id")
    val weightBundleId: String = "",
)
