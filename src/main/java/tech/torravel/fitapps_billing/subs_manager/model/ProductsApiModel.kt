/*
 * Wraps a set of product ID strings under the JSON key "product_ids", so duplicate IDs collapse
 * into one.
 */
package tech.torravel.fitapps_billing.subs_manager.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProductsApiModel(
    @SerializedName("product_ids")
    private val productIds: Set<String>,
)
