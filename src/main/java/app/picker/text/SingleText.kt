/*
 * Text drawn with one paint, unlike SplitColorText's two clipped paints.
 */
package app.picker.text

import android.graphics.Paint

internal data class SingleText(val paint: Paint) : Measurable
