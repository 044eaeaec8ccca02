package app.ui.util

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

/**
 * Sets whether the hosting activity's status bar uses dark icons on a light background.
 */
fun Fragment.setLightStatusBars(light: Boolean) {
    val window = requireActivity().window
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
}
