/*
 * Converts a subscription ProductDetails into a Subscription using only its first offer. That
 * offer's pricing phases are sorted out by price: the dearest is the regular phase, the first free
 * one is the trial, and the cheapest paid one counts as introductory only when at least two paid
 * phases exist. Prices are divided from micros into units, and ISO-8601 periods are parsed with
 * java.time.Period.
 */
package app.billing.offers

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import app.mapper.Mapper
import billing2.BillingPeriod
import billing2.Subscription
import java.time.Period
import java.util.Currency

object SubscriptionOfferMapper : Mapper<ProductDetails, Subscription> {

    public override fun map(from: ProductDetails): Subscription {
        val offers = from.subscriptionOfferDetails
        if (offers != null) {
            // A return inside let exits map itself; an empty offer list skips this block and falls
            // through to the throw below.
            offers.firstOrNull()?.let { offer ->

                val phases: List<PricingPhase> = offer.pricingPhases.pricingPhaseList

                // Дефолтная фаза — фаза с максимальной ценой
                val defaultPricingPhase: PricingPhase = phases.maxBy { it.priceAmountMicros }

                // Бесплатный период — первая фаза с нулевой ценой
                val freeTrialPricingPhase: PricingPhase? =
                    phases.firstOrNull { it.priceAmountMicros == 0L }

                // Интродактёри-фаза — самая дешёвая из платных,
                // если платных фаз не меньше двух
                val introductoryPricingPhase: PricingPhase? = phases
                    .filter { it.priceAmountMicros > 0L }
                    .let {
                        // Example: phases free P7D, 4_990_000 P1M and 9_990_000 P1M give a 7-day
                        // trial, a 4.99 introductory price and a 9.99 regular price; with a single
                        // paid phase there is no introductory phase.
                        if (it.size < 2) return@let null
                        it.minBy { it.priceAmountMicros }
                    }
                // With no introductory phase the cycle count and price are 0 and its text is
                // empty.
                val introductoryPriceCycles = introductoryPricingPhase?.billingCycleCount ?: 0
                return Subscription(
                    productId = from.productId,
                    title = formatTitle(from.title),
                    priceText = defaultPricingPhase.formattedPrice,
                    // тут цена представлена в миллионных долях
                    price = defaultPricingPhase.priceAmountMicros / 1_000_000.0,
                    introductoryPrice = introductoryPricingPhase?.priceAmountMicros?.let { it / 1_000_000.0 } ?: 0.0,
                    introductoryPriceText = introductoryPricingPhase?.formattedPrice.orEmpty(),
                    introductoryPricePeriod = introductoryPricingPhase?.billingPeriod?.let {
                        // Period.parse throws if the billing period is not valid ISO-8601.
                        Period.parse(it)
                    },
                    introductoryPriceCycles = introductoryPriceCycles,
                    currency = Currency.getInstance(defaultPricingPhase.priceCurrencyCode).symbol
                            ?: defaultPricingPhase.priceCurrencyCode,
                    currencyCode = defaultPricingPhase.priceCurrencyCode,
                    productDetails = from,
                    trialDaysCount = freeTrialPricingPhase?.billingPeriod.let {
                        // Only the days field is read; Period.parse turns weeks into days, so P1W
                        // yields 7, while month or year parts are not added to days.
                        if (it.isNullOrEmpty().not()) Period.parse(it).days
                        else 0
                    },
                    billingPeriod = run {
                        val key = defaultPricingPhase.billingPeriod
                        // A missing or unmatched period key falls back to the first BillingPeriod
                        // constant instead of failing.
                        BillingPeriod.values().find { it.key == key } ?: BillingPeriod.values()[0]
                    }
                )
            }
        }
        throw IllegalStateException("Offer details can't be null")
    }
}
