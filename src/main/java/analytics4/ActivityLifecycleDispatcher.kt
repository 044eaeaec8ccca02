/*
 * Routes every Android activity lifecycle callback through a when on kind, so one registered
 * instance serves one of several consumers. Kind 0 turns callbacks into ActivityCallbackEvent
 * values, and kind 1 posts task objects to an n1_2. Kind 2 drives screen and engagement work on
 * b2_2 under the screen tracker's lock Y. Kind 3 logs Firebase Messaging notification analytics
 * once per intent, and any other kind keeps an ActivityTracker's current activity and started
 * count. The delegate is cast anew in every branch, so it must have the type that branch expects
 * or a ClassCastException follows.
 */
package analytics4

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import bf.b_2
import com.google.android.gms.internal.measurement.n1_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.z0_2
import com.google.android.gms.internal.measurement.z1_2
import coroutine.core.l0_2
import app.serialization.u_2
import lf.b2_2
import lf.b4_2
import lf.e2_2
import lf.h1_2
import lf.h3_2
import lf.r2_2
import lf.s2_2
import lf.x_2
import te.f_2
import tracking.ActivityTracker
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

/**
 * Lifecycle callbacks whose behaviour is selected by [kind]; [delegate] is the object each kind forwards to.
 */
class ActivityLifecycleDispatcher(val kind: Int, val delegate: Any) : Application.ActivityLifecycleCallbacks {
    /**
     * Kind 3 gets a set backed by WeakHashMap, so an intent drops out once nothing else references
     * it. Every other kind gets the result of l0_2.m(Int.MAX_VALUE, null, 6).
     */
    constructor(kind: Int) :
            this(
                kind,
                if (kind == 3)
                    Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                else
                    l0_2.m(Int.MAX_VALUE, null, 6)
            )

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when(kind) {
            // The activity is held weakly, so the event does not by itself keep the activity from
            // being collected.
            0 -> {
                (delegate as u_2).w(ActivityCallbackEvent(WeakReference(activity), ReminderState.Created))
            }
            3 -> {
                val intent = activity.intent
                // add returns false for an intent already in the set, so an activity re-created
                // with the same intent is not logged twice. onActivityPaused removes the entry
                // once the activity is finishing.
                if (intent != null && (delegate as MutableSet<Intent>).add(intent)) {
                    var params: Bundle? = null
                    // Reading extras can throw a RuntimeException; it is logged and treated as no
                    // analytics data.
                    try {
                        params = intent.extras?.getBundle("gcm.n.analytics_data")
                    } catch (ignored: RuntimeException) {
                        Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", ignored)
                    }
                    if (params != null) {
                        // Conversion tracking needs both this flag and google.c.a.e to equal "1";
                        // any other value or a missing key counts as false.
                        val shouldTrackConversion = "1" == params.getString("google.c.a.tc")
                        if ("1" == params.getString("google.c.a.e")) {
                            if (shouldTrackConversion) {
                                val analytics = lh.h_2.c().b(ph.d_2::class.java) as ph.d_2?
                                if (Log.isLoggable("FirebaseMessaging", 3)) {
                                    Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event")
                                }
                                // When no ph.d_2 instance is returned, the user property and the
                                // _cmp event are skipped with a warning.
                                if (analytics != null) {
                                    // The same message id becomes the user property value and the
                                    // campaign field; a missing id is passed on as null.
                                    val messageId = params.getString("google.c.a.c_id")
                                    analytics.a("fcm", messageId)
                                    val nonInteractiveParams = Bundle()
                                    nonInteractiveParams.putString("source", "Firebase")
                                    nonInteractiveParams.putString("medium", "notification")
                                    nonInteractiveParams.putString("campaign", messageId)
                                    analytics.g("fcm", "_cmp", nonInteractiveParams)
                                } else {
                                    Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing")
                                }
                            } else if (Log.isLoggable("FirebaseMessaging", 3)) {
                                Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property")
                            }
                            // Runs whenever google.c.a.e is "1", whether or not conversion
                            // tracking took place.
                            vg.b_2.Z("_no", params)
                        }
                    }
                }
            }
            // Creation and save-state use x1_2, while the other callbacks use z1_2 with codes:
            // resumed 0, started 1, stopped 2, paused 3, destroyed 4.
            1 -> (delegate as n1_2).e(x1_2(this, savedInstanceState, activity))
            2 -> {
                try {
                    (delegate as b2_2).b().b0.d("onActivityCreated")
                    val mIntent = activity.intent
                    // Each return below still runs the finally block, so E().M sees every created
                    // activity, even one with no usable data.
                    if (mIntent == null) {
                        return
                    }
                    var data = mIntent.data
                    // A null or opaque data URI, such as scheme:part with no slash, falls back to
                    // the Play referral URL extra when that extra is non-empty.
                    if (data == null || !data.isHierarchical) {
                        val extras = mIntent.extras
                        if (extras != null) {
                            val referrer = extras.getString("com.android.vending.referral_url")
                            if (!TextUtils.isEmpty(referrer)) {
                                data = Uri.parse(referrer)
                            }
                        }
                    }
                    if (data == null || !data.isHierarchical) {
                        return
                    }
                    (delegate as b2_2).z()
                    val source = if (b4_2.j0(mIntent)) "gs" else "auto"
                    // Example: a referral URL whose query is referrer=abc gives "abc"; without
                    // that parameter, referrer is null.
                    val referrer = data.getQueryParameter("referrer")
                    // True on a fresh launch, false when the activity is restored from saved
                    // state.
                    val isNewInstance = savedInstanceState == null
                    (delegate as b2_2).c().J(f_2(this, isNewInstance, data, source, referrer))
                } catch (e: RuntimeException) {
                    (delegate as b2_2).b().B.c(e, "Throwable caught in onActivityCreated")
                } finally {
                    (delegate as b2_2).E().M(activity, savedInstanceState)
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when(kind) {
            0 -> {
                (delegate as u_2).w(ActivityCallbackEvent(WeakReference(activity), ReminderState.Destroyed))
            }
            1 -> (delegate as n1_2).e(z1_2(this, activity, 4))
            2 -> {
                val screenTracker = (delegate as b2_2).E()
                synchronized(screenTracker.Y) {
                    // H is cleared only if it still points at this activity, so a later activity
                    // that has already replaced it is kept.
                    if (activity == screenTracker.H) {
                        screenTracker.H = null
                    }
                }
                // B entries are keyed by activity.hashCode() and are only dropped while w().P() is
                // true.
                if (screenTracker.w().P()) {
                    screenTracker.B.remove(activity.hashCode())
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when(kind) {
            0 -> {
                (delegate as u_2).w(ActivityCallbackEvent(WeakReference(activity), ReminderState.Paused))
            }
            1 -> (delegate as n1_2).e(z1_2(this, activity, 3))
            2 -> {
                val screenTracker = (delegate as b2_2).E()
                synchronized(screenTracker.Y) {
                    // Uses the same lock Y that onActivityResumed and onActivityDestroyed hold
                    // when they touch X, L and H.
                    screenTracker.X = false
                    screenTracker.L = true
                }
                (screenTracker.d() as b_2).javaClass
                // elapsedRealtime is monotonic and counts deep sleep, so the posted timestamp
                // ignores wall-clock changes.
                val currentTimestamp = SystemClock.elapsedRealtime()
                if (screenTracker.w().P()) {
                    val screen = screenTracker.Q(activity)
                    // In this branch the pending v moves to w before being cleared; the other
                    // branch discards v.
                    screenTracker.w = screenTracker.v
                    screenTracker.v = null
                    screenTracker.c().J(e2_2(screenTracker, screen, currentTimestamp))
                } else {
                    screenTracker.v = null
                    screenTracker.c().J(x_2(screenTracker, currentTimestamp, 1))
                }
                val engagementTracker = (delegate as b2_2).G()
                (engagementTracker.d() as b_2).javaClass
                val currentTimestamp1 = SystemClock.elapsedRealtime()
                // Flag 0 here pairs with flag 1 in onActivityResumed for the same h3_2 task.
                engagementTracker.c().J(h3_2(engagementTracker, currentTimestamp1, 0))
            }
            3 -> {
                // Only a finishing activity releases its intent, so an activity that is merely
                // paused keeps blocking a second log for that intent.
                if (activity.isFinishing) {
                    (delegate as MutableSet<Intent>).remove(activity.intent)
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when(kind) {
            0 -> {
                (delegate as u_2).w(ActivityCallbackEvent(WeakReference(activity), ReminderState.Resumed))
            }
            1 -> (delegate as n1_2).e(z1_2(this, activity, 0))
            2 -> {
                val engagementTracker = (delegate as b2_2).G()
                (engagementTracker.d() as b_2).javaClass
                val currentTimestamp = SystemClock.elapsedRealtime()
                // The engagement task is posted before any screen work, which is the reverse of
                // the order on pause.
                engagementTracker.c().J(h3_2(engagementTracker, currentTimestamp, 1))
                val screenTracker = (delegate as b2_2).E()
                synchronized(screenTracker.Y) {
                    screenTracker.X = true
                    // Java monitors are reentrant, so the inner synchronized on Y does not block.
                    // This block only runs when a different activity resumes than the one held in
                    // H.
                    if (activity != screenTracker.H) {
                        synchronized(screenTracker.Y) {
                            screenTracker.H = activity
                            screenTracker.L = false
                        }
                        if (screenTracker.w().P()) {
                            // M is cleared only when the resumed activity changes; the same
                            // activity resuming again keeps it.
                            screenTracker.M = null
                            screenTracker.c().J(s2_2(screenTracker, 1))
                        }
                    }
                }
                if (!screenTracker.w().P()) {
                    // With P() false, M is copied into v, the slot onActivityPaused later clears.
                    screenTracker.v = screenTracker.M
                    screenTracker.c().J(s2_2(screenTracker, 0))
                } else {
                    val activityRecord = screenTracker.Q(activity)
                    screenTracker.N(activity, activityRecord, false)
                    // e must be an h1_2 here, or the cast throws.
                    val measurement = screenTracker.e as h1_2
                    val usageTracker = measurement.m()
                    (usageTracker.d() as b_2).javaClass
                    val currentTimestamp1 = SystemClock.elapsedRealtime()
                    usageTracker.c().J(x_2(usageTracker, currentTimestamp1, 0))
                }
            }
            3 -> {}
            else -> {
                val tracker = delegate as ActivityTracker
                // Each resume replaces the reference, so currentActivity is the most recently
                // resumed activity seen by this dispatcher.
                tracker.currentActivity = WeakReference(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when(kind) {
            1 -> {
                val consumer = z0_2()
                (delegate as n1_2).e(x1_2(this, activity, consumer))
                // The result read back through d(50L) is merged into outState; a null result
                // leaves outState unchanged.
                val savedState = consumer.d(50L)
                if (savedState != null) {
                    outState.putAll(savedState)
                }
            }
            2 -> {
                val screenTracker = (delegate as b2_2).E()
                // With no record in B for this activity, or while P() is false, nothing is written
                // to outState.
                if (screenTracker.w().P()) {
                    if (outState != null) {
                        val screen = screenTracker.B[activity.hashCode()] as r2_2?
                        if (screen != null) {
                            val stateBundle = Bundle()
                            stateBundle.putLong("id", screen.c)
                            stateBundle.putString("name", screen.a)
                            stateBundle.putString("referrer_name", screen.b)
                            outState.putBundle("com.google.app_measurement.screen_service", stateBundle)
                        }
                    }
                }
            }
        }

    }

    override fun onActivityStarted(activity: Activity) {
        when(kind) {
            0 -> {
                (delegate as u_2).w(ActivityCallbackEvent(WeakReference(activity), ReminderState.Started))
            }
            1 -> (delegate as n1_2).e(z1_2(this, activity, 1))
            2, 3 -> {}
            else -> {
                val tracker = delegate as ActivityTracker
                // startedCount is starts minus stops. Example: A starts (1) and B starts (2); A
                // stops (1) and visible stays true; B stops (0) and visible becomes false.
                tracker.startedCount++
                val visible = tracker.startedCount > 0
                tracker.visibility.j(visible)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when(kind) {
            0 -> {
                (delegate as u_2).w(ActivityCallbackEvent(WeakReference(activity), ReminderState.Stopped))
            }
            1 -> (delegate as n1_2).e(z1_2(this, activity, 2))
            2, 3 -> {}
            else-> {
                val tracker = delegate as ActivityTracker
                // Mirrors onActivityStarted; the visibility value is passed to j on every call,
                // not only when it changes.
                tracker.startedCount--
                val visible = tracker.startedCount > 0
                tracker.visibility.j(visible)
            }
        }
    }
}
