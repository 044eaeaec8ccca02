package app.util2

import android.app.Activity
import android.content.Context

/**
 * Stand-in (named in the README): activity set-up shared by the app's base activities (BaseViewModelActivity,
 * DebugMenuActivity). The tree holds only its calls, not what it did, so both members leave the activity as it is.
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
