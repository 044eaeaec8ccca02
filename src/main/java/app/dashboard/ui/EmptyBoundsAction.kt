/*
 * Callback taking a toolbar item and its bounds rectangle; calling it has no effect.
 */
package app.dashboard.ui

import android.graphics.Rect
import app.overlay.ToolbarItem

internal object EmptyBoundsAction : Function2<ToolbarItem, Rect, Unit> {

    override fun invoke(overlay: ToolbarItem, bounds: Rect) {
        // No-op.
    }

}
