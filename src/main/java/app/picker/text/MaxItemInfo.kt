/*
 * Pairs a measured text size with an offset from baseline to bottom.
 */
package app.picker.text

import android.util.Size

internal data class MaxItemInfo(
	val textSize: Size,
	val baselineBottomOffset: Int,
)
