package extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import fasteasy.dailyburn.fastingtracker.R
import spans.setSpanOnText

/**
 * Sets the first occurrence of text, already in this builder, in the 18sp text size (as
 * app.analytics.AppUtils.appendSizedText, in the extension form its callers use).
 */
fun SpannableStringBuilder.appendSizedText(context: Context, text: String) {
    setSpanOnText(text, AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.text_18), false))
}
