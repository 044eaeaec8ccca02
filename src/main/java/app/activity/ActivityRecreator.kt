/*
 * Recreates an activity when run as a Runnable. Action 0 takes a path that depends on the API
 * level, and any other action calls recreate() directly. For action 0 below API 28, the code
 * checks the reflected members in RecreateReflection and reads the activity's token and owner. It
 * then registers an ActivityLifecycleCallback with the application and queues two HandlerTask
 * instances on RecreateReflection.mainHandler, one on each side of the recreation. If any check
 * fails or reflection throws, it falls back to a plain recreate().
 */
package app.activity

import android.app.Activity
import android.os.Build
import tasks.HandlerTask

class ActivityRecreator(
    val activity: Activity,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {

            0 -> {
                // An activity that is already finishing is left alone, so action 0 does nothing
                // for it.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the activity is relaunched by reflection instead of recreate()
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = RecreateReflection.relaunchMethod
                        // Proceeds only when API 26 and 27 have a relaunch method and either stop
                        // method exists. For example, on API 25 needsRelaunch is false, so only
                        // the stop-method check matters. Otherwise the code goes straight to the
                        // plain recreate() below.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (RecreateReflection.stopMethod != null || RecreateReflection.legacyStopMethod != null)
                        ) {
                            try {
                                val token = RecreateReflection.tokenField.get(activity)
                                // A null token or a null owner falls through to the plain
                                // recreate() at the end.
                                if (token != null) {
                                    val owner = RecreateReflection.ownerField.get(activity)
                                    if (owner != null) {
                                        val application = activity.application
                                        val callbacks = ActivityLifecycleCallback(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreateReflection.mainHandler
                                        // The task with action 1 is queued before the recreation
                                        // starts, and it is given the callbacks and the token.
                                        handler.post(HandlerTask(callbacks, token, 1))
                                        try {
                                            if (!needsRelaunch) {
                                                activity.recreate()
                                            } else {
                                                // The reflected method is invoked with owner as the
                                                // receiver, then token, followed by fixed nulls, a
                                                // zero and false flags in the order the shown call
                                                // lists them.
                                                relaunchMethod!!.invoke(
                                                    owner,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            }
                                        } finally {
                                            // Being in finally, the task with action 2 is queued
                                            // even if recreate() or invoke throws. A failed
                                            // relaunch therefore queues both tasks, reaches the
                                            // catch and then still recreates at the end.
                                            handler.post(HandlerTask(application, callbacks, 2))
                                        }
                                        // Returning here skips the fallback recreate(), so a
                                        // successful path never recreates the activity a second
                                        // time.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // Falls back to a plain recreate below
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            else -> {
                // Any action other than 0 skips the finishing check and the version handling.
                activity.recreate()
            }
        }
    }
}
