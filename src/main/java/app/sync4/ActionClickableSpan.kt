/*
 * A clickable text span that runs the supplied action when tapped and styles its own text.
 */
package app.sync4

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(
    private val action: () -> Unit,
    private val color: Int?,
    private val underlined: Boolean
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        // A null color keeps the link color set by the base call, while underlining always follows
        // the flag.
        color?.let {
            paint.color = it
        }
        paint.isUnderlineText = underlined
    }
}
