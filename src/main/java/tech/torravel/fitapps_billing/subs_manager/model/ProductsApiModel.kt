package tech.torravel.fitapps_billing.subs_manager.model

import gk.b_2
import kotlinx.serialization.Serializable

@Serializable
internal data class ProductsApiModel(
    @b_2("product_ids")
    private val productIds: Set<String>,
)
