/*
 * Holds the postfix string, its paint, and the offset to draw it at.
 */
package app.picker.text

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset

internal data class PostfixDrawInfo(val offset: Offset, val text: String, val paint: Paint)
