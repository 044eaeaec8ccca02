/*
 * A custom ConstraintLayout card that fills its own text views from one subscription and an
 * optional reference subscription when bindProduct is called. Three cases drive every text: a
 * trial is available, an intro offer is available with a reference product to compare against, or
 * neither, which leaves the texts empty. The card supports only monthly and three-month billing
 * periods; any other period throws before any view is changed.
 */
package tech.torravel.fastingapp.ui.payment.internal_v1_c

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import billing2.BillingPeriod
import billing2.Subscription
import app.binding.ViewInternalUnlockBinding as ViewInternalUnlock1Binding
import extensions.formatPrice
import extensions.spToPx
import fasteasy.dailyburn.fastingtracker.R
import offers.isIntroOfferAvailable
import offers.isTrialAvailable
import extensions.toPercent as toRoundedInt
import app.util2.UiHelpers.Companion.getStringFormatted as getString
import app.util2.UiHelpers.Companion.getStringFormatted
import spans.setSpanOnText

class InternalUnlockC1View(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val discount: Int = 0

    /**
     * The two-argument inflate takes this view as the parent, so the inflated views become this
     * layout's own children.
     */
    private val binding = ViewInternalUnlock1Binding.inflate(
        LayoutInflater.from(this.context), this
    )

    init {
        setBackgroundResource(R.drawable.bg_selected_product)
    }

    fun bindProduct(product: Subscription, referenceProduct: Subscription?) {
        val isHasTrial = product.isTrialAvailable

        // Both values come from one when so they cannot disagree. MONTHLY pairs a length of 30
        // with the first-month text, and THREE_MONTHS takes its length from the period's month
        // count.
        val (trialLength, trialText) = when (product.billingPeriod) {
            BillingPeriod.MONTHLY -> 30 to context.getString(R.string.paywall_first_month)
            BillingPeriod.THREE_MONTHS ->
                product.billingPeriod.period.months to context.getString(R.string.paywall_first_3_months)
            else -> throw IllegalArgumentException("Incorrect billingPeriod ${product.billingPeriod}")
        }

        binding.run {
            // The badge shows the saving as a percent. For example, an intro price per day of 0.10
            // against a regular 0.50 gives 1 - 0.2 = 0.8, so 80 is passed to the format string.
            tvSave.text = when {
                isHasTrial -> {
                    val calculatedPercent =
                        1 - (product.introductoryPricePerDay / product.pricePerDay)
                    getStringFormatted(
                        R.string.paywall_save_percent_v5,
                        (calculatedPercent * 100).toRoundedInt()
                    )
                }

                // Here the product's own daily price is compared with the reference product's, and
                // a null reference leaves the badge empty.
                product.isIntroOfferAvailable && (referenceProduct != null) -> {
                    val calculatedPercent =
                        1 - (product.pricePerDay / referenceProduct.pricePerDay)
                    getStringFormatted(
                        R.string.paywall_save_percent_v5,
                        (calculatedPercent * 100).toRoundedInt()
                    )
                }

                else -> ""
            }

            tvOffer.text = when {
                isHasTrial -> {
                    // MONTHLY formats trialLength (30) as days; the three-month case formats the
                    // month count with the month-trial string.
                    when (product.billingPeriod) {
                        BillingPeriod.MONTHLY -> getStringFormatted(R.string.paywall_day_trial, trialLength)
                        else -> getStringFormatted(R.string.paywall_month_trial, trialLength)
                    }
                }

                // Unlike the badge above, this branch needs no reference product.
                product.isIntroOfferAvailable -> getStringFormatted(
                    R.string.paywall_day_free_trial,
                    product.trialDaysCount
                )

                else -> ""
            }
        }

        val price = product.price
        val currencyCode = product.currencyCode

        // Устанавливаем описание периода в рамках которого будет начисляться цена после триала
        val billedPeriodText = when (product.billingPeriod) {
            BillingPeriod.MONTHLY -> getString(R.string.billed_period_month)
            BillingPeriod.THREE_MONTHS -> getString(R.string.billed_period_quarter)
            else -> throw IllegalArgumentException("Incorrect billingPeriod ${product.billingPeriod}")
        }

        // The text for tvPeriod is built here. The trial case also sets the visibility, text and
        // foreground of other views as a side effect.
        val periodBig = when {
            isHasTrial -> {
                val trialPrice = product.introductoryPrice
                val trialPriceText2 = trialPrice.formatPrice(currencyCode, 18)

                // The spans are placed on the price substring, so only the price is bold and
                // enlarged and trialText keeps its default style.
                SpannableString("${trialPriceText2.toString()} $trialText")
                    .apply {
                        setSpanOnText(trialPriceText2.toString(), StyleSpan(Typeface.BOLD))
                        setSpanOnText(
                            trialPriceText2.toString(),
                            AbsoluteSizeSpan(18.spToPx, false)
                        )
                    }
            }

            // The product's own price moves to tvPriceRight. tvPeriod gets a tinted
            // horizontal-line foreground and shows the reference product's price instead.
            product.isIntroOfferAvailable && (referenceProduct != null) -> {
                binding.tvPriceRight.isVisible = true
                binding.tvPriceLeft.isVisible = true
                binding.tvPriceRight.text = price.formatPrice(currencyCode, 18)

                binding.tvPeriod.foreground =
                    ContextCompat.getDrawable(context, R.drawable.bg_horizontal_line)
                binding.tvPeriod.foregroundTintList =
                    ContextCompat.getColorStateList(context, R.color.blue_dark)

                referenceProduct.price.formatPrice(
                    referenceProduct.currencyCode,
                    16
                )
            }

            else -> ""
        }

        binding.tvPeriod.text = periodBig
        // The trial case shows the regular price per billed period after the trial, with only the
        // price in bold. The intro case fills its template with just the period text.
        binding.tvBilled.text = when {
            isHasTrial -> {
                val pricePerPeriodPrice = price.formatPrice(currencyCode, 14)
                val thenPrice = "${getString(R.string.paywall_then)} ${
                    getStringFormatted(
                        R.string.paywall_price_billed_per,
                        pricePerPeriodPrice,
                        billedPeriodText
                    )
                }"
                SpannableString(thenPrice).apply {
                    setSpanOnText(pricePerPeriodPrice.toString(), StyleSpan(Typeface.BOLD))
                }
            }

            product.isIntroOfferAvailable -> getStringFormatted(
                R.string.paywall_price_billed_per_v3,
                billedPeriodText
            )

            else -> ""
        }
    }
}
