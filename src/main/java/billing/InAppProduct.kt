/*
 * Describes a one-time product with price and currency, reported with revenue type "purchase".
 */
package billing


data class InAppProduct(override val price: Double, val currencyCode: String, override val productId: String) : AnalyticsProduct() {

    override val eventName = currencyCode

    override val revenueType: String = "purchase"

}
