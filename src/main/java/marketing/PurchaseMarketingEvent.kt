/*
 * Reports a completed purchase to AppsFlyer as two events, af_purchase and then
 * unlock__any_plan__purchase, both inside analyticsManager.runAction. Both are built from the
 * purchased product's price, currency and order id, and the second also carries the product id,
 * the token, the sku count, the user's BMI category, age range and gender, and the A/B test name.
 * Both blocks check that APPSFLYER is in sendTo, so with any other providers in sendTo nothing is
 * sent.
 */
package marketing

import billing.AnalyticsPurchase
import billing.AnalyticsUser
import providers.AnalyticsKeys
import providers.ProviderType
import app.analytics8.AnalyticsManager

data class PurchaseMarketingEvent(
    private val abTestName: String?,
    private val purchasedProduct: AnalyticsPurchase,
    private val user: AnalyticsUser,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.DEFAULT_PROVIDERS,
) : TrackableEvent() {

    override fun send(analyticsManager: AnalyticsManager) {
        analyticsManager.runAction {
            if (ProviderType.APPSFLYER in sendTo) {
                val appsFlyerParams = mutableMapOf<String, Any?>(
                    "af_revenue" to purchasedProduct.product.getPrice(),
                    "af_currency" to purchasedProduct.product.getEventName(),
                    "af_order_id" to purchasedProduct.orderId,
                    "payment_method_type" to "local",
                    "appsflyer_id" to analyticsManager.appsFlyerClient.getId(),
                )
                analyticsManager.getAuthUserId()?.let { authUserId ->
                    appsFlyerParams["af_customer_user_id"] = authUserId
                }
                analyticsManager.trackEvent(
                    providers = setOf(ProviderType.APPSFLYER),
                    eventName = "af_purchase",
                    params = appsFlyerParams
                )
            }

            // This block also checks APPSFLYER and targets AppsFlyer, so when APPSFLYER is in
            // sendTo both events go out.
            if (ProviderType.APPSFLYER in sendTo) {
                // af_param_2 falls back to an empty string when ageRange is null, while
                // ab_test_name may stay null; af_quantity counts the skus, so a purchase with two
                // skus sends 2.
                val infinarioParams = mutableMapOf<String, Any?>(
                    "af_revenue" to purchasedProduct.product.getPrice(),
                    "af_currency" to purchasedProduct.product.getEventName(),
                    "af_order_id" to purchasedProduct.orderId,
                    "af_content_id" to purchasedProduct.product.getProductId(),
                    "af_param_3" to user.bmiCategory(),
                    "af_param_2" to (user.ageRange() ?: ""),
                    "af_param_1" to user.gender.key,
                    "is_in_app" to true,
                    "ab_test_name" to abTestName,
                    "transaction_id" to purchasedProduct.token,
                    "af_quantity" to purchasedProduct.skus.size,
                    "appsflyer_id" to analyticsManager.appsFlyerClient.getId(),
                )
                analyticsManager.getAuthUserId()?.let { authUserId ->
                    infinarioParams["af_customer_user_id"] = authUserId
                }
                // The block passed to runAction awaits the session state here, so app_instance_id
                // is added only after that value resolves, and only when both sessionState and its
                // result are non-null.
                analyticsManager.sessionState?.await()?.let { appInstanceId ->
                    infinarioParams["app_instance_id"] = appInstanceId
                }
                analyticsManager.trackEvent(
                    providers = setOf(ProviderType.APPSFLYER),
                    eventName = "unlock__any_plan__purchase",
                    params = infinarioParams
                )
            }
        }
    }
}
