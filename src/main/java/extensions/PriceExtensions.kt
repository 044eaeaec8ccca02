package extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import billing2.Subscription
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.roundToInt

/**
 * The price in the store's currency, at most two fraction digits; with [symbolSizeDp] the currency symbol gets that
 * text size (as the paywalls' formatCurrency in app.ui8 sizes it).
 */
fun Double.formatPrice(currencyCode: String, symbolSizeDp: Int? = null): CharSequence {
    val currency = Currency.getInstance(currencyCode)
    val text = NumberFormat.getCurrencyInstance().apply {
        this.currency = currency
        maximumFractionDigits = 2
    }.format(this).trim()
    val spannable = SpannableString(text)
    val symbolIndex = text.indexOf(currency.symbol)
    if (symbolSizeDp != null && symbolIndex >= 0) {
        spannable.setSpan(AbsoluteSizeSpan(symbolSizeDp, true), symbolIndex, symbolIndex + currency.symbol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

/**
 * How many percent this subscription's daily price is below [other]'s (app.ui8's percentDifference): 0.2 against
 * 0.25 a day gives 20; negative when this one costs more.
 */
fun Subscription.savingsPercent(other: Subscription): Double = 100.0 - (pricePerDay / other.pricePerDay) * 100.0

/** A percent value as a whole number, rounded half up (as app.ui8's discountPercent rounds). */
fun Double.toPercent(): Int = roundToInt()
