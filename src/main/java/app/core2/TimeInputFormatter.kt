/*
 * Formats typed time input into digits, separated by the default locale's grouping separator, and
 * wraps the result for a text field.
 */
package app.core2

import androidx.datastore.preferences.protobuf.j_2
import java.text.DecimalFormatSymbols
import text.AnnotatedText
import textinput.TextTransformation
import textinput.TransformedTextResult

internal class TimeInputFormatter : TextTransformation {

    private val lazyPrefix by lazy { DecimalFormatSymbols().groupingSeparator.toString() }
    private val txt = j_2(1)

    // Keeps only digits and inserts the separator after the first digit of a four-digit input.
    override fun formatInput(text: AnnotatedText): TransformedTextResult {
        // Input longer than five characters keeps its first six, because the range 0..5 is
        // inclusive. For example, "123456789" becomes "123456".
        val trimmed = if (text.text.length > 5) text.text.substring(0..5) else text.text

        val regex = Regex("[^0-9]")
        val cleaned = regex.replace(trimmed, "")

        // Only exactly four digits get the separator, so "1230" becomes "1", the separator, then
        // "230". Every other length passes through unchanged.
        val formatted = if (cleaned.length == 4) {
            val sb = StringBuilder(cleaned)
            sb.insert(1, lazyPrefix.toString())
            sb.toString()
        } else cleaned

        val transformedText = AnnotatedText(formatted)
        return TransformedTextResult(transformedText, txt)
    }

}
