package app.currency

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import billing2.InAppProduct
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formatter for 'product prices' in different currencies
 */
object CurrencyFormatter {

    /**
     * Symbols checked before the platform one. Several are shared ("kr" for SEK, NOK and DKK; "$"
     * for USD, CLP and COP; "N$" for NZD and TWD), so the symbol alone cannot identify the
     * currency.
     */
    val currencySymbols: Map<String, String> = mapOf(
        "USD" to "$", // US Dollar
        "EUR" to "€", // Euro
        "JPY" to "¥", // Japanese Yen
        "GBP" to "£", // British Pound
        "AUD" to "A$", // Australian Dollar
        "CAD" to "C$", // Canadian Dollar
        "CHF" to "Fr.", // Swiss Franc
        "CNY" to "元", // Chinese Yuan
        "HKD" to "H$", // Hong Kong Dollar
        "NZD" to "N$", // New Zealand Dollar
        "SEK" to "kr", // Swedish Krona
        "KRW" to "₩", // South Korean Won
        "SGD" to "S$", // Singapore Dollar
        "NOK" to "kr", // Norwegian Krone
        "MXN" to "M$", // Mexican Peso
        "INR" to "₹", // Indian Rupee
        "RUB" to "₽", // Russian Ruble
        "ZAR" to "R", // South African Rand
        "TRY" to "₺", // Turkish Lira
        "BRL" to "R$", // Brazilian Real
        "TWD" to "N$", // Taiwan Dollar
        "DKK" to "kr", // Danish Krone
        "PLN" to "zł", // Polish Zloty
        "THB" to "฿", // Thai Baht
        "IDR" to "Rp", // Indonesian Rupiah
        "HUF" to "Ft", // Hungarian Forint
        "CZK" to "Kč", // Czech Koruna
        "ILS" to "₪", // Israeli New Shekel
        "CLP" to "$", // Chilean Peso
        "PHP" to "₱", // Philippine Peso
        "AED" to "د.إ", // United Arab Emirates Dirham
        "COP" to "$", // Colombian Peso
        "SAR" to "﷼", // Saudi Riyal
        "MYR" to "RM", // Malaysian Ringgit
        "RON" to "L", // Romanian Leu
        "UAH" to "₴" // Ukrainian Hryvnia
    )

    /**
     * Formats the price of an InAppProduct.
     *
     * @param product The product whose price is formatted.
     * @return The formatted price as a String.
     */
    fun formatPrice(product: InAppProduct): String {
        val price = product.price
        val currencyCode = product.currencyCode
        // Uses the device default locale, so separators and symbol position follow it;
        // Currency.getInstance throws IllegalArgumentException for an unknown code.
        val numberFormat = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2 // Limit to 2 decimal places
            currency =
                Currency.getInstance(currencyCode) // Set currency based on the currencyCode
        }
        return numberFormat.format(price)
    }

    /**
     * Formats a price value into a SpannableString with the appropriate currency symbol and styling.
     * Only the first instance of the currency symbol is styled.
     *
     * @param value The price value to format.
     * @param currencyCode The ISO 4217 currency code (e.g., "USD", "EUR", "GBP").
     * @param textSize Optional text size in dp for the currency symbol and the decimal part.
     *        - `null` → no special styling is applied.
     *        - Otherwise the currency symbol and the decimal part (e.g., ".99")
     *          are shown in this size.
     * @return A SpannableString containing the formatted price, styled if a text size is provided.
     * @throws IllegalArgumentException if the provided currency code is not supported.
     */
    fun formatPriceWithSymbol(
        value: Double,
        currencyCode: String,
        textSize: Int?,
    ): SpannableString {

        // Two separate span objects are needed: setting the same span object again on a Spannable
        // moves it instead of adding a second one.
        val currencyCodeTextAppearanceSpan =
            textSize?.let { size ->
                AbsoluteSizeSpan(size, true)
            }
        val valueTextAppearanceSpan =
            textSize?.let { size ->
                AbsoluteSizeSpan(size, true)
            }

        // Get the appropriate currency instance
        val currency = Currency.getInstance(currencyCode)
        // Codes missing from the map fall back to the platform symbol.
        val symbol = currencySymbols[currencyCode] ?: currency.symbol

        // Format the price using the correct currency format
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            this.currency = currency // Explicitly use the correct currency
            maximumFractionDigits = 2
        }

        // Customize currency symbol
        (format as? DecimalFormat)?.let {
            // The symbol override only happens for a DecimalFormat; otherwise the locale's symbol
            // stays, indexOf may return -1 and the symbol span is skipped.
            val decimalFormatSymbols = it.decimalFormatSymbols
            decimalFormatSymbols.currencySymbol = symbol
            it.decimalFormatSymbols = decimalFormatSymbols
        }

        val formattedValue = format.format(value)
        // Clean up the formatted value and ensure single currency sign
        val cleanedValue = formattedValue.replace("  ", " ").trim()

        // All span indexes refer to this cleaned string, not formattedValue.
        val spannableString = SpannableString(cleanedValue)

        // Apply formatting to the first occurrence of the currency symbol only
        val currencySymbolStartIndex = spannableString.indexOf(symbol)
        val currencySymbolEndIndex = currencySymbolStartIndex + symbol.length
        if (currencyCodeTextAppearanceSpan != null && currencySymbolStartIndex >= 0) {
            spannableString.setSpan(
                /* what = */ currencyCodeTextAppearanceSpan,
                /* start = */ currencySymbolStartIndex,
                /* end = */ currencySymbolEndIndex,
                /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        // Extract the decimal part from the parsed number
        val parsedNumber =
            format.parse(formattedValue) // Parse back to a number to get consistent decimal part
        // parse may return a whole-number type, e.g. 12.00 gives "12", which falls back to "00"
        // below.
        val parsedValue = parsedNumber?.toString()
        if (parsedValue != null) {
            val parts = parsedValue.split('.', ',')
            val formattedDecimalPart = if (parts.size > 1) {
                val decimals = parts[1]
                // Keeps at most two digits: 12.5 gives "5", 12.99 gives "99".
                decimals.substring(0, minOf(2, decimals.length))
            } else {
                "00"
            }

            if (valueTextAppearanceSpan != null && (parts.size > 1 || currency.defaultFractionDigits > 0)) {
                // Example "$12.50": decimals "5", lastIndexOf gives 4, so the span runs from the
                // separator at 3 to 6 and covers ".50".
                val decimalPartStartIndex = spannableString.lastIndexOf(formattedDecimalPart)
                val decimalSeparatorIndex = decimalPartStartIndex - 1
                // A missing match gives -1 here and -2 for the separator, so no span is set.
                if (decimalSeparatorIndex >= 0) {
                    // Apply style only to the decimal separator and formatted decimal part
                    val decimalPartEndIndex = decimalPartStartIndex + 2
                    // Keeps the end inside the string when fewer than two characters follow the
                    // match.
                    val adjustedEndIndex =
                        if (decimalPartEndIndex < spannableString.length) decimalPartEndIndex else spannableString.length
                    spannableString.setSpan(
                        /* what = */ valueTextAppearanceSpan,
                        /* start = */ decimalSeparatorIndex,
                        /* end = */ adjustedEndIndex,
                        /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return spannableString
    }
}
