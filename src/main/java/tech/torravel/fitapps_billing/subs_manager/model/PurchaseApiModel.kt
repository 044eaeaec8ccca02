/*
 * Models a purchase in JSON as one of two sealed cases: a one-time in-app product or a
 * subscription.
 */
package tech.torravel.fitapps_billing.subs_manager.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Both cases carry token, acknowledged and package_name, and differ only in the ID key, product_id
 * or subscription_id, which may be null; every field is private.
 */
@Serializable
sealed class PurchaseApiModel {

    @Serializable
    data class InAppProduct(
        @SerializedName("token")
        private val token: String,
        @SerializedName("product_id")
        private val productId: String?,
        @SerializedName("acknowledged")
        private val acknowledged: Boolean,
        @SerializedName("package_name")
        private val packageName: String,
    ) : PurchaseApiModel()

    @Serializable
    data class Subscription(
        @SerializedName("token")
        private val token: String,
        @SerializedName("subscription_id")
        private val subscriptionId: String?,
        @SerializedName("acknowledged")
        private val acknowledged: Boolean,
        @SerializedName("package_name")
        private val packageName: String,
    ) : PurchaseApiModel()
}
