/*
 * Android 12 variant of the splash helper. After applying the post-splash theme, it watches the
 * decor view for the platform splash view. It also swaps its pre-draw listener instead of adding
 * another one on each call.
 */
package app.ui.splash

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.launcher.FastingDurationCompanion

class SplashAndroid12Compat(activity: Activity) : SplashCompat(activity) {

    val hierarchyListener = SplashHierarchyListener(this, activity)
    var preDrawListener: SplashPreDrawListener? = null

    override fun applyTheme() {
        val theme = activity.theme
        val outValue = TypedValue()
        applyPostSplashTheme(theme, outValue)
        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun setKeepOnScreenCondition(keepOnScreenCondition: FastingDurationCompanion) {
        this.keepOnScreenCondition = keepOnScreenCondition
        val contentView: View = activity.findViewById(android.R.id.content)
        val vto = contentView.viewTreeObserver
        // Removing the earlier listener from a live observer keeps repeated calls from leaving
        // several listeners registered.
        if (preDrawListener != null && vto.isAlive) {
            vto.removeOnPreDrawListener(preDrawListener)
        }
        val listener = SplashPreDrawListener(this, contentView, 1)
        preDrawListener = listener
        vto.addOnPreDrawListener(listener)
    }
}
