/*
 * Base splash helper that switches the activity to the theme named by postSplashScreenTheme and
 * installs a pre-draw listener gated by a keep-on-screen condition. SplashAndroid12Compat
 * overrides both of these steps.
 */
package app.ui.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import app.launcher.FastingDurationCompanion
import fasteasy.dailyburn.fastingtracker.R

open class SplashCompat(val activity: Activity) {

    /**
     * Until setKeepOnScreenCondition runs, the condition always returns false.
     */
    var keepOnScreenCondition: KeepOnScreenCondition = KeepOnScreenCondition { false }

    open fun applyTheme() {
        val currentTheme = activity.theme
        val typedValue = TypedValue()
        currentTheme.resolveAttribute(
            R.attr.windowSplashScreenBackground,
            typedValue,
            true
        )
        if (currentTheme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            currentTheme.getDrawable(typedValue.resourceId)
        }
        currentTheme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        applyPostSplashTheme(currentTheme, typedValue)
    }

    open fun setKeepOnScreenCondition(keepOnScreenCondition: FastingDurationCompanion) {
        this.keepOnScreenCondition = keepOnScreenCondition
        val contentView: View = activity.findViewById(android.R.id.content)
        val vto = contentView.viewTreeObserver
        // Each call adds a new listener without removing an earlier one.
        vto.addOnPreDrawListener(SplashPreDrawListener(this, contentView, 0))
    }

    fun applyPostSplashTheme(currentTheme: Resources.Theme, outValue: TypedValue) {
        // If the attribute is missing or resolves to ID_NULL, nothing changes and the activity
        // keeps its current theme.
        if (currentTheme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)) {
            val themeResId = outValue.resourceId
            if (themeResId != Resources.ID_NULL) {
                activity.setTheme(themeResId)
            }
        }
    }
}
