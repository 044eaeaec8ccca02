/*
 * Holds one flow screen as Gson maps it from snake_case JSON keys, keeping screen_config as an
 * unparsed JsonElement.
 */
package tech.torravel.fitapps_zenleto.data.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A null products list counts as empty when ZenletoFlowApiModel.allProducts merges every screen's
 * products.
 */
data class ScreenDataApiModel(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("version")
    val version: Int = 0,
    @SerializedName("is_payment")
    val isPayment: Boolean = false,
    @SerializedName("is_skippable")
    val isSkippable: Boolean = false,
    @SerializedName("products")
    val products: List<String>? = null,
    @SerializedName("screen_config")
    val screenConfig: JsonElement? = null,
)
