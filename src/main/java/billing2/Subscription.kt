/*
 * Models a subscription product with regular and introductory prices, and derives per-day,
 * per-month and per-year costs by dividing a price by the approximate day length of its period.
 * Introductory costs are 0.0 without an introductory period, and offerToken reads the first offer
 * from ProductDetails, failing if either is missing.
 */
package billing2

import com.android.billingclient.api.ProductDetails

import java.time.Period

data class Subscription(
    override val productId: String,
    val title: String,
    val priceText: String,
    override val price: Double,
    val currency: String,
    override val currencyCode: String,
    override val productDetails: ProductDetails?,
    val introductoryPriceText: String,
    val introductoryPrice: Double,
    val introductoryPricePeriod: Period?,
    val introductoryPriceCycles: Int,
    val trialDaysCount: Int,
    val billingPeriod: BillingPeriod,
) : Product() {

    val pricePerDay: Double = computeDailyPrice(billingPeriod.period, price)
    /**
     * Monthly cost is the daily price times 30.4167: P1Y at 120.0 gives 120 / 365 ≈ 0.3288 per day
     * and ≈ 10.00 per month.
     */
    val pricePerMonth: Double = computeDailyPrice(billingPeriod.period, price) * 30.4167
    val pricePerYear: Double = computeDailyPrice(billingPeriod.period, price) * 365.0
    val hasTrial = trialDaysCount > 0

    val introductoryPricePerDay = introductoryPricePeriod?.let {
        computeDailyPrice(it, introductoryPrice)
    } ?: 0.0
    val introductoryPricePerMonth = introductoryPricePeriod?.let {
        computeDailyPrice(it, introductoryPrice) * 30.4167
    } ?: 0.0
    val introductoryPricePerYear = introductoryPricePeriod?.let {
        computeDailyPrice(it, introductoryPrice) * 365.0
    } ?: 0.0

    /**
     * Throws IllegalStateException when productDetails is null or has no offer; it is evaluated
     * again on each access.
     */
    val offerToken: String
        get() = checkNotNull(
            checkNotNull(productDetails) {
                "ProductDetails can't be null"
            }.subscriptionOfferDetails?.firstOrNull()?.offerToken
        ) {
            "Offer token can't be null"
        }

    companion object {
        // Approximates the period length in days (365 per year, 30.4167 per month); 0.0 for an empty period.
        fun computeDailyPrice(period: Period, price: Double): Double {
            // Period stores weeks as days (P1W parses to 7 days), so WEEKLY at 7.0 yields 1.0 per
            // day.
            var days = period.days.toDouble()
            if (period.years > 0) {
                days += 365.0 * period.years
            }
            if (period.months > 0) {
                days += 30.4167 * period.months
            }
            return if (days > 0.0) {
                price / days
            } else {
                0.0
            }
        }
    }
}
