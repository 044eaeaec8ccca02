/*
 * Shows one subscription as a selectable paywall card and compares it with the product whose daily
 * price is highest. bindProducts is the entry point. It sorts all products by
 * Subscription.computeDailyPrice, finds this product's rank, fills the period and price texts, and
 * then styles the card by rank. Rank 0 gets the savings badge and the enlarged duration text. Rank
 * 1 gets the badge only when savings are positive. Rank 2 is handed to setUpProductWorstProduct,
 * which can overwrite the texts bindProducts already set. The discount and isBestValue fields are
 * written only along the rank 0 path.
 */
package tech.torravel.fastingapp.ui.payment.v4_c

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import billing2.BillingPeriod.MONTHLY
import billing2.BillingPeriod.SIX_MONTHS
import billing2.BillingPeriod.THREE_MONTHS
import billing2.BillingPeriod.WEEKLY
import billing2.BillingPeriod.YEARLY
import billing2.Subscription
import app.binding.ViewUnlock4Binding
import extensions.createSelectedColorStateList
import dimens.dpToPx
import fasteasy.dailyburn.fastingtracker.R
import app.util.view.dimenPixelSize
import extensions.formatPrice
import extensions.savingsPercent
import extensions.toPercent
import extensions.getStringFrom
import extensions.setMargins

@SuppressLint("ResourceType")
class UnlockC4View(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    private val binding: ViewUnlock4Binding = ViewUnlock4Binding.inflate(
        LayoutInflater.from(getContext()), this
    )
    /**
     * Savings percent for the best-ranked card; bindProducts writes it only for rank 0, so it
     * stays at its last value otherwise.
     */
    var discount = 0

    init {
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER_HORIZONTAL
        // The same space_2 padding is used on all four sides.
        val padding = context.dimenPixelSize(R.dimen.space_2)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.bg_product)
        // The background tint is built from transparent and color_secondary by
        // createSelectedColorStateList.
        backgroundTintList = context.createSelectedColorStateList(
            android.R.color.transparent,
            R.color.color_secondary
        )
    }

    private fun setUpBillingInfo(inAppProductData: Subscription) {
        // Trial wording wins over the formatted price whenever the product has a trial.
        val priceText =
            if (inAppProductData.hasTrial) {
                context.getString(R.string.paywall_day_free_trial, inAppProductData.trialDaysCount)
            } else {
                inAppProductData.price.formatPrice(inAppProductData.currencyCode)
            }
        val pricePerPeriod = context.getString(
            R.string.paywall_price_billed_per,
            "PLACEHOLDER",
            context.getString(inAppProductData.billingPeriod.billedPeriodStrId)
        )
    }

    /**
     * Used only for the third-ranked card, after bindProducts has filled its texts. An
     * introductory offer replaces the price, title and period texts with the intro values.
     */
    private fun setUpProductWorstProduct(product: Subscription) {
        with(binding) {
            // The if-expression yields the visibility for tvOldPrice: VISIBLE with an introductory
            // offer, GONE without one.
            val discountVisible = if (product.introductoryPriceText.isNotEmpty()) {
                tvPrice.text = product.introductoryPrice.formatPrice(product.currencyCode)
                tvPeriodTitle.text = getStringFrom(R.string.billing_period_trial)
                tvPricePeriod.text = when (product.billingPeriod) {
                    WEEKLY -> getStringFrom(R.string.paywall_first_week)
                    MONTHLY -> getStringFrom(R.string.paywall_first_month)
                    THREE_MONTHS -> getStringFrom(R.string.paywall_first_3_months)
                    SIX_MONTHS -> getStringFrom(R.string.paywall_first_6_months)
                    YEARLY -> getStringFrom(R.string.paywall_first_year)
                    else -> getStringFrom(R.string.paywall_first_week)
                }
                // The duration number is cleared so that only the start drawable shows in that
                // view.
                tvPeriodDuration.text = ""
                // raw drawable resource id
                tvPeriodDuration.setCompoundDrawablesWithIntrinsicBounds(
                    2131231373,
                    0,
                    0,
                    0
                )
                View.VISIBLE
            } else {
                View.GONE
            }
            val constraintLayout = binding.tvOldPrice
            constraintLayout.visibility = discountVisible
        }
    }

    /**
     * Set to true by bindProducts for rank 0; bindProducts never sets it back to false.
     */
    var isBestValue = false

    fun bindProducts(product: Subscription, products: List<Subscription>) {
        val period = product.billingPeriod
        // Sorting is ascending by daily price, so index 0 is the cheapest per day and last() is
        // the most expensive per day.
        val productsSorted = ArrayList(products.sortedWith(compareBy {
            Subscription.computeDailyPrice(it.billingPeriod.period, it.price)
        }))
        // Returns -1 when product is not in the list; then no rank branch below runs.
        val currentProductPosition = productsSorted.indexOf(product)

        val periodNumber = when (period) {
            WEEKLY ->
                period.periodDuration.toString()
            MONTHLY ->
                period.periodDuration.toString()
            THREE_MONTHS ->
                period.periodDuration.toString()
            SIX_MONTHS ->
                period.periodDuration.toString()
            // A yearly plan is shown as "12" with the months title, not as one year.
            YEARLY ->
                "12"
            else -> period.periodDuration.toString()
        }
        binding.tvPeriodDuration.text = periodNumber

        val periodTitle = when (period) {
            WEEKLY ->
                context.getString(R.string.billing_period_week)
            MONTHLY ->
                context.getString(R.string.billing_period_month)
            THREE_MONTHS ->
                context.getString(R.string.billing_period_months)
            SIX_MONTHS ->
                context.getString(R.string.billing_period_months)
            YEARLY ->
                context.getString(R.string.billing_period_months)
            else ->
                context.getString(period.periodStrId)
        }
        binding.tvPeriodTitle.text = periodTitle

        var oldPrice = 0.0
        // An empty products list makes last() throw NoSuchElementException.
        val worstPriceProduct = productsSorted.last()
        // oldPrice is this product's daily price stretched over the worst product's period. For
        // example, with a daily price d = 0.2 and a one-month worst period, the months branch
        // gives 0.2 × 30.4167 × 1 ≈ 6.08.
        if (worstPriceProduct.billingPeriod.period != product.billingPeriod.period) {
            when {
                worstPriceProduct.billingPeriod.period.years > 0 -> {
                    oldPrice = Subscription.computeDailyPrice(
                        product.billingPeriod.period,
                        product.price
                    ) * 365 * worstPriceProduct.billingPeriod.period.years
                }
                worstPriceProduct.billingPeriod.period.months > 0 -> {
                    oldPrice = Subscription.computeDailyPrice(
                        product.billingPeriod.period,
                        product.price
                    ) * 30.4167 * worstPriceProduct.billingPeriod.period.months
                }
                // This branch is reached only when years and months are not positive, so only the
                // days term adds weeks. For a 7-day worst period: d × 7 × (7 / 7.0) = 7d.
                worstPriceProduct.billingPeriod.period.days >= 7 -> {
                    oldPrice = Subscription.computeDailyPrice(
                        product.billingPeriod.period,
                        product.price
                    ) * 7

                    var numberOfWeekPeriods = 0.0
                    if (worstPriceProduct.billingPeriod.period.years > 0) {
                        numberOfWeekPeriods += 52.1429 * worstPriceProduct.billingPeriod.period.years
                    }
                    if (worstPriceProduct.billingPeriod.period.months > 0) {
                        numberOfWeekPeriods += 4.34524 * worstPriceProduct.billingPeriod.period.months
                    }
                    if (worstPriceProduct.billingPeriod.period.days > 0) {
                        numberOfWeekPeriods += worstPriceProduct.billingPeriod.period.days / 7.0
                    }

                    oldPrice *= numberOfWeekPeriods
                }
                // Periods shorter than a week scale by days directly; for example, 3 days gives
                // 3d.
                worstPriceProduct.billingPeriod.period.days in 1..6 -> {
                    oldPrice = Subscription.computeDailyPrice(
                        product.billingPeriod.period,
                        product.price
                    ) * worstPriceProduct.billingPeriod.period.days
                }
                else -> oldPrice = product.price
            }
        } else {
            // When both products share a period, the product's own price is shown unscaled.
            oldPrice = product.price
        }
        val worstPriceStr = worstPriceProduct.price.formatPrice(worstPriceProduct.currencyCode)
        // tvOldPrice shows the worst product's real price, and tvPrice shows the scaled price of
        // this product.
        binding.tvOldPrice.text = worstPriceStr
        binding.tvPrice.text = oldPrice.formatPrice(product.currencyCode)

        binding.tvPricePeriod.text =
            context.getString(R.string.paywall_period_per, worstPriceProduct.billingPeriod.getPeriod(context))

        setUpBillingInfo(product)

        with(binding) {
            when (currentProductPosition) {
                0 -> {
                    isBestValue = true
                    layoutSave.visibility = VISIBLE
                    layoutSave.backgroundTintList =
                        context.createSelectedColorStateList(R.color.calm, R.color.salmon)
                    tvSave.setPadding(
                        tvSave.paddingLeft,
                        context.dimenPixelSize(R.dimen.space_4),
                        tvSave.paddingRight,
                        context.dimenPixelSize(R.dimen.space_4)
                    )
                    // Failures from savingsPercent are rethrown with both products in the message.
                    try {
                        discount = product.savingsPercent(worstPriceProduct).toPercent()
                    } catch (e: Exception) {
                        throw IllegalArgumentException("product = $product, worstPriceProduct = $worstPriceProduct", e)
                    }
                    tvSave.text = context.getString(R.string.paywall_save_percent, discount)
                    // The best-value card enlarges the duration number and tightens the spacing
                    // around it with dp-based margins.
                    tvPeriodDuration.textSize = 28f
                    tvPeriodDuration.setMargins(top = 4f.dpToPx.toInt())
                    tvPeriodTitle.setMargins(bottom = 4f.dpToPx.toInt())
                }
                1 -> {
                    // Returns from bindProducts entirely, leaving the save badge in its layout
                    // state when this product saves nothing.
                    if (product.savingsPercent(worstPriceProduct) <= 0.0) return
                    layoutSave.visibility = VISIBLE
                    tvSave.text = context.getString(
                        R.string.paywall_save_percent,
                        product.savingsPercent(worstPriceProduct).toPercent()
                    )
                    layoutSave.backgroundTintList =
                        context.createSelectedColorStateList(R.color.calm, R.color.salmon)
                }

                2 -> setUpProductWorstProduct(product)
            }
        }
    }
}
