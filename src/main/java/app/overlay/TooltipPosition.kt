/*
 * Two tooltip sides, ids 0 and 1, each testing whether a view needs scrolling first.
 */
package app.overlay

import android.graphics.Rect
import common.IdentifiedValue

enum class TooltipPosition(override val id: Int) : IdentifiedValue {
    TOP(0),
    BOTTOM(1);

    /**
     * For BOTTOM on a 0–2000 screen, a view bottom of 1300 passes the center of 1000, so this
     * returns true.
     */
    fun needToPreScroll(screenBounds: Rect, viewBounds: Rect): Boolean {
        return if (this == BOTTOM) {
            viewBounds.bottom > screenBounds.centerY()
        } else {
            viewBounds.top < screenBounds.centerY()
        }
    }
}
