/*
 * Decor-view hierarchy listener installed by SplashAndroid12Compat.applyTheme. It reacts only to a
 * SplashScreenView child, and then clears the decor view's listener, so its work runs at most
 * once.
 */
package app.ui.splash

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView

/**
 * Once the platform splash screen view is attached, computes its window insets and stops listening.
 */
class SplashHierarchyListener(
    val splashCompat: SplashAndroid12Compat,
    val activity: Activity,
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        // Other children are ignored, and the listener stays installed until a SplashScreenView
        // arrives.
        if (child is SplashScreenView) {
            with(splashCompat) {
                val insets = WindowInsets.Builder().build()
                // The rectangle starts at the widest Int bounds and receives the local insets from
                // computeSystemWindowInsets.
                val rect = Rect(
                    Int.MIN_VALUE, Int.MIN_VALUE,
                    Int.MAX_VALUE, Int.MAX_VALUE
                )
                if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
                    rect.isEmpty
                }
                (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
            }
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        // no-op
    }
}
