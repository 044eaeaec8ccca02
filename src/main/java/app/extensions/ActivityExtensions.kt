package app.extensions

import android.app.Activity
import android.os.Build
import android.view.WindowManager

/**
 * Lets the window draw into the display cutout on the short edges (API 28 and above).
 */
fun Activity.enableCutoutDisplay() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes = window.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
