package spans

import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import app.analytics.AppUtils

/**
 * Styles the first occurrence of text in this builder.
 */
fun SpannableStringBuilder.setSpanOnText(text: String, span: CharacterStyle) =
    AppUtils.setSpanOnText(this, text, span)
