/*
 * Gson shape of one purchase record, with timestamps and status kept as raw Strings.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * id and userId are Long, unlike the Int ids in the other models here.
 */
data class PurchaseApiModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("status")
    val status: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("features")
    val features: List<String>,
)
