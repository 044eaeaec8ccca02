/*
 * Holds a weak reference to the most recently resumed activity, replacing it on every resume and
 * clearing it only when that same activity is destroyed.
 */
package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the resumed activity, which the billing flow is launched from. Registered on the
 * Application by ActiveActivitiesListenerInitializer.
 */
object CurrentActivity : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so the held activity can still be garbage collected; readers must treat get()
     * returning null as no activity.
     */
    var activityRef: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Compares by identity, so destroying an older activity after a newer one resumed keeps
        // the newer one.
        if (activityRef?.get() === activity) {
            activityRef = null
        }
    }
}
