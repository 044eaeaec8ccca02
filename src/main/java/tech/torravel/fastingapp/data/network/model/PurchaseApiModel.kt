package tech.torravel.fastingapp.data.network.model

import gk.b_2

/**
 * id and userId are Long, not Int as in the other models. Both timestamps stay as unparsed
 * strings.
 */
data class PurchaseApiModel(
    @b_2("id")
    val id: Long,
    @b_2("platform")
    val platform: String,
    @b_2("product_name")
    val productName: String,
    @b_2("user_id")
    val userId: Long,
    @b_2("status")
    val status: String,
    @b_2("created_at")
    val createdAt: String,
    @b_2("updated_at")
    val updatedAt: String,
    @b_2("features")
    val features: List<String>,
)
