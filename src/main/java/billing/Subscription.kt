/*
 * Describes a recurring product with price, billing period, optional introductory offer and trial
 * details, reported with revenue type "subscription".
 */
package billing

import java.time.Period

data class Subscription(
        override val price: Double,
        val currencyCode: String,
        override val productId: String,
        val introductoryPrice: Double?,
        val introductoryPricePeriod: Period?,
        val trialDaysCount: Int,
        val hasTrial: Boolean,
        val period: Period
) : AnalyticsProduct() {

    override val eventName = currencyCode

    override val revenueType: String = "subscription"

}
