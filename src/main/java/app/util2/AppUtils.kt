package app.util2

import android.app.Activity
import android.content.Context

/**
 * Activity set-up shared by the app's base activities (BaseViewModelActivity, DebugMenuActivity).
 */
object AppUtils {

    /**
     * The context an activity attaches to. The activities use the given context when this
     * returns null.
     */
    fun wrapBaseContext(context: Context?): Context? = context

    /**
     * Runs before the activity's super.onCreate.
     */
    fun prepareActivity(activity: Activity) = Unit
}
