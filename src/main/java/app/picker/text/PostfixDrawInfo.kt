package app.picker.text

import android.graphics.Paint
import n1.c_2

/**
 * Postfix text with the offset and paint used to draw it.
 */
internal data class PostfixDrawInfo(val offset: c_2, val text: String, val paint: Paint)
