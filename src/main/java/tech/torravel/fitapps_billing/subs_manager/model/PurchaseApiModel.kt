package tech.torravel.fitapps_billing.subs_manager.model

import gk.b_2
import kotlinx.serialization.Serializable

/**
 * The two variants differ only in the id key, "product_id" or "subscription_id"; both ids may be
 * null.
 */
sealed class PurchaseApiModel {

    @Serializable
    data class InAppProduct(
        @b_2("token")
        private val token: String,
        @b_2("product_id")
        private val productId: String?,
        @b_2("acknowledged")
        private val acknowledged: Boolean,
        @b_2("package_name")
        private val packageName: String,
    ) : PurchaseApiModel()

    @Serializable
    data class Subscription(
        @b_2("token")
        private val token: String,
        @b_2("subscription_id")
        private val subscriptionId: String?,
        @b_2("acknowledged")
        private val acknowledged: Boolean,
        @b_2("package_name")
        private val packageName: String,
    ) : PurchaseApiModel()
}
