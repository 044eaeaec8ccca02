/*
 * Two clip rects, each with its own paint; ClipDrawAction draws variant 0 with the top pair and
 * any other variant with the bottom pair.
 */
package app.picker.text

import android.graphics.Paint
import android.graphics.RectF

internal data class SplitColorText(
	val topTextClipRect: RectF,
	val topPaint: Paint,
	val bottomTextClipRect: RectF,
	val bottomPaint: Paint
) : Measurable
