package extensions

import android.text.Spannable
import android.text.Spanned
import app.sync4.ActionClickableSpan

/**
 * Makes the first occurrence of text in this string tappable: it is drawn in color (underlined or
 * not) and a tap calls action. The TextView needs LinkMovementMethod for the tap to arrive.
 */
fun Spannable.setClickableSpan(text: String, color: Int?, underlined: Boolean, action: () -> Unit) {
    val start = indexOf(text)
    setSpan(ActionClickableSpan(action, color, underlined), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Sets span over the first occurrence of groupValue in this text.
 */
fun Spannable.applySpan(groupValue: String, span: Any) {
    val start = indexOf(groupValue)
    setSpan(span, start, start + groupValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
