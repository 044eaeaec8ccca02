package spans

import android.text.Spannable
import android.text.Spanned
import android.text.style.CharacterStyle

/**
 * Styles the first occurrence of text in this builder.
 */
fun Spannable.setSpanOnText(text: String, span: CharacterStyle) {
    // Only the first occurrence is styled. If text is absent, indexOf returns -1 and
    // setSpan throws IndexOutOfBoundsException.
    val startIndex = indexOf(text)
    setSpan(
        span,
        startIndex,
        startIndex + text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * The same, called with named arguments (DietRestrictionsFragment).
 */
@JvmName("setSpanOnSubstring")
fun setSpanOnText(spanText: Spannable, subStringText: String, combinedSpan: CharacterStyle) =
    spanText.setSpanOnText(subStringText, combinedSpan)
