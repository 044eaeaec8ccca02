/*
 * Styles a window's system bars: both bar backgrounds become transparent, then a controller built
 * from the window and view sets the icon appearance from the negated light-icon flags.
 */
package app.ui2

import android.graphics.Color
import android.view.View
import android.view.Window

open class SystemBarStyler : PortionDaoImpl() {
    override fun applySystemBarStyle(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        lightStatusIcons: Boolean,
        lightNavIcons: Boolean,
    ) {
        a4.b_2.m(window, false)

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        af.a_2.o(window)
        af.a_2.v(window)
        val controller: n40.b_2 = e4.o2_2(window, view).a
        // The flags are negated, so passing lightStatusIcons as true sends false to the
        // controller.
        controller.h0(!lightStatusIcons)
        controller.g0(!lightNavIcons)
    }
}
