package app.picker.text

import android.graphics.RectF
import n1.c_2

/**
 * textDrawInfo picks between one-paint and split-colour drawing of text.
 */
internal data class ValuePickerItemDrawInfo(
	val clipRectOffset: c_2,
	val textDrawInfo: Measurable,
	val clipRect: RectF,
	val scale: ScaleTransform,
	val offset: c_2,
	val text: String
)
