package app.ui2

import android.view.Window

/**
 * A [SystemBarStyler] that also adjusts the window's layout attributes.
 */
class FullScreenWindowStyler : SystemBarStyler() {
    /**
     * The only step added to the parent: the window's layout attributes are passed on for
     * adjustment.
     */
    override fun adjustWindowAttributes(window: Window) {
        bf.d_2.C(window.attributes)
    }
}
