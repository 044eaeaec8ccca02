/*
 * Holds one purchase's token, order id, SKU list and the product bought.
 */
package billing


data class AnalyticsPurchase(val token: String, val orderId: String, val skus: List<*>, val product: AnalyticsProduct)
