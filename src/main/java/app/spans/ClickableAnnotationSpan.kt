/*
 * A clickable span that passes its annotation's value to the handler on each tap; the handler is
 * kept as a function taking a String.
 */
package app.spans

import android.text.Annotation
import android.text.style.ClickableSpan
import android.view.View
import app.text.AnnotationClickHandler

class ClickableAnnotationSpan(

    handler: AnnotationClickHandler,
    val annotation: Annotation

) : ClickableSpan() {

    val onAnnotationClick: (String) -> Any? = handler

    override fun onClick(
        view: View
    ) {
        val value: String = this.annotation.value
        this.onAnnotationClick(value)
    }
}
