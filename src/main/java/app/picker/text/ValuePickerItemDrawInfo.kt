/*
 * Draw data for one item; ClipDrawAction casts textDrawInfo to SplitColorText, so it must hold one
 * there.
 */
package app.picker.text

import android.graphics.RectF
import androidx.compose.ui.geometry.Offset

internal data class ValuePickerItemDrawInfo(
	val clipRectOffset: Offset,
	val textDrawInfo: Measurable,
	val clipRect: RectF,
	val scale: ScaleTransform,
	val offset: Offset,
	val text: String
)
