/*
 * Attaches a debug menu to an activity. Construction checks authorization. When it is granted, the
 * initializer holds the activity weakly, registers for its lifecycle and opens the menu through
 * debugMenu. Otherwise, if the authenticator app is installed, it broadcasts a token request and
 * opens the menu on each later authorization event. The create event wires the view model's
 * loading and restart streams, a trigger view and a debug-action receiver; start and stop manage
 * an ongoing notification; destroy releases the fragment and the receiver. Subclasses supply the
 * view model, config and sections.
 */
package tech.torravel.fitapps_debugmenu

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import auth.DebugAuthorization
import fasteasy.dailyburn.fastingtracker.R
import config.DebugConfig
import databinding.BottomSheetDebugMenuBinding
import app.debug3.DebugMenuDialogFragment
import androidx.core.app.NotificationCompat
import section.DebugSection
import java.lang.ref.WeakReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import notification.DebugNotificationHelper
import app.debug3.DebugCommandHandler
import app.debug3.SectionsFunction
import app.debugmenu.DebugMenuReceiver
import viewmodel.BaseDebugMenuViewModel
import widget.DebugTriggerView

@Suppress("unused", "TooManyFunctions")
abstract class BaseDebugMenuInitializer<VM : BaseDebugMenuViewModel>(
    activity: AppCompatActivity,
    private val containerId: Int?,
) : LifecycleObserver {

    /**
     * Gates helper creation in onCreate and all notification posting and cancelling in onStart and
     * onStop.
     */
    private val debugEnabled = false
    /**
     * Application context, used for the authorization check, the authenticator package lookup and
     * the token-request broadcast.
     */
    private val appContext = activity.applicationContext
    /**
     * Set only in the authorized branch of init; while it is null, getActivity returns null and
     * every activity-dependent step below is skipped.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    /**
     * The loading collector toggles this fragment's progress bar, onStop dismisses it, and
     * onDestroy drops the reference.
     */
    var debugMenuFragment: DebugMenuDialogFragment? = null

    /**
     * Registered for DEBUG_ACTION broadcasts in onCreate and unregistered in onDestroy; both of
     * its handlers receive this initializer.
     */
    private var debugActionReceiver = DebugMenuReceiver(SectionsFunction(this), DebugCommandHandler(this, 0))

    /**
     * Notifications
     */
    private var notificationHelper: DebugNotificationHelper? = null

    /**
     * Holds the recent key codes in items, pre-sized to three entries to match requestCodes.
     */
    class TrackedList<T> {
        val items: ArrayList<T> = ArrayList(3)
        var count = 0
    }

    private val queue = TrackedList<Int>()
    /**
     * Compared with the recorded keys by list equality, so both order and length must match.
     */
    private val requestCodes = listOf(25, 24, 25)

    init {
        // The authorized path opens the menu straight away and starts receiving lifecycle
        // callbacks.
        if (DebugAuthorization.isAuthorized(appContext)) {
            activityRef = WeakReference(activity)
            activity.lifecycle.addObserver(this)
            activity.lifecycleScope.launch {
                debugMenu(activity, this@BaseDebugMenuInitializer)
            }
        } else {
            // Only ask for authorization when the authenticator app is installed
            val packageInfo: android.content.pm.ApplicationInfo? = try {
                appContext.packageManager.getApplicationInfo(
                    "tech.torravel.fitapps_debugmenu_authentificator",
                    PackageManager.GET_META_DATA,
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing authenticator package ends up here, so no request is broadcast and no
                // collector is started.
                null
            }

            if (packageInfo != null) {
                val intent = android.content.Intent()
                // The explicit package limits delivery to the authenticator app, and the extra
                // carries this app's package name so it knows whom to answer.
                intent.action = "tech.torravel.fitapps_debugmenu_auth.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_REQUEST"
                intent.setPackage("tech.torravel.fitapps_debugmenu_authentificator")
                intent.putExtra(
                    "tech.torravel.fitapps_debugmenu_auth.EXTRA_AUTHORIZATION_REQUEST_SENDER",
                    appContext.packageName,
                )
                appContext.sendBroadcast(intent)

                val authorizationEvents = DebugAuthorization.authorizationEvents
                // The collector runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed; each authorization event opens the menu again.
                activity.lifecycleScope.launch(EmptyCoroutineContext) {
                    authorizationEvents.collect {
                        // Throws CancellationException if the scope was cancelled after the event
                        // arrived, so debugMenu is not called for a dying activity.
                        currentCoroutineContext().ensureActive()
                        debugMenu(activity, this@BaseDebugMenuInitializer)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        getActivity()?.let { activity ->
            if (debugEnabled) {
                // The helper is a shared instance created once from the application context and
                // reused by later initializers.
                if (DebugNotificationHelper.instance == null) {
                    DebugNotificationHelper.instance = DebugNotificationHelper(activity.applicationContext)
                }
                notificationHelper = DebugNotificationHelper.instance
            }

            (getDebugViewModel() as? BaseDebugMenuViewModel.AppRestarter)?.let { viewModel ->
                val restartEvents = viewModel.restartEvents()
                // Runs only when the view model implements AppRestarter; each restart event starts
                // the package's launch activity.
                activity.lifecycleScope.launch(EmptyCoroutineContext) {
                    restartEvents.collect {
                        currentCoroutineContext().ensureActive()
                        activity.packageManager
                            .getLaunchIntentForPackage(activity.packageName)
                            .let { activity.startActivity(it) }
                    }
                }
            }

            val loadingState = getDebugViewModel().isLoading
            activity.lifecycleScope.launch(EmptyCoroutineContext) {
                loadingState.collect { isLoading ->
                    currentCoroutineContext().ensureActive()
                    // Loading events that arrive while no fragment is shown are dropped.
                    val debugMenuViewModel = debugMenuFragment ?: return@collect
                    // The binding is touched only while the fragment has a view whose lifecycle is
                    // not destroyed, so late events after the view is torn down are ignored.
                    if (debugMenuViewModel.view != null &&
                        debugMenuViewModel.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED
                    ) {
                        (debugMenuViewModel.viewBinding!! as BottomSheetDebugMenuBinding).layoutProgressBar.visibility =
                            if (isLoading) View.VISIBLE else View.GONE
                    }
                }
            }

            // Adds a one-pixel DebugTriggerView centred in the content frame; nothing is added if
            // the content view is not a FrameLayout.
            activity.findViewById<FrameLayout?>(android.R.id.content)
                ?.apply {
                    addView(
                        DebugTriggerView(this.context),
                        FrameLayout.LayoutParams(
                            1,
                            1,
                            Gravity.CENTER,
                        ),
                    )
                }
        }
        // The receiver is registered whenever the activity is still referenced, independent of
        // debugEnabled. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
        val debugActionsIntentFilter = IntentFilter(DEBUG_ACTION)
        getActivity()?.let { activity ->
            ContextCompat.registerReceiver(
                activity,
                debugActionReceiver,
                debugActionsIntentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        if (debugEnabled) {
            val activity = getActivity()
            if (activity != null) {
                notificationHelper?.apply {
                    val activityClass = activity::class
                    if (DebugAuthorization.isAuthorized(context)) {
                        // Low-importance channel with sound, vibration and badge turned off;
                        // creating a channel whose id already exists does not duplicate it.
                        val channel = NotificationChannel(
                            DEBUG_CHANNEL_ID,
                            DEBUG_CHANNEL_NAME,
                            NotificationManager.IMPORTANCE_LOW,
                        ).apply {
                            setSound(null, null)
                            enableVibration(false)
                            setShowBadge(false)
                        }

                        context.getSystemService(NotificationManager::class.java)
                            ?.createNotificationChannel(channel)

                        // Records which activity posted the notification, so onStop cancels it
                        // only when that same activity class stops.
                        this.activityClass = activityClass

                        val openIntent = pendingIntent(NOTIFICATION_ID_OPEN, activityClass)

                        // With resolveRefs set to true, data holds the resolved colour value of
                        // the theme's colorPrimary.
                        val colorPrimary = TypedValue().also { typedValue ->
                            context.theme.resolveAttribute(
                                R.attr.colorPrimary,
                                typedValue,
                                true,
                            )
                        }.data

                        // Ongoing and not auto-cancelled, so the notification stays until onStop
                        // cancels it; setOnlyAlertOnce keeps re-posts silent.
                        val notificationBuilder = NotificationCompat.Builder(context, DEBUG_CHANNEL_ID).apply {
                            setSmallIcon(context.applicationInfo.icon)
                            setGroupSummary(true)
                            setColor(colorPrimary)
                            setOnlyAlertOnce(true)
                            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            setShowWhen(false)
                            setAutoCancel(false)
                            setOngoing(true)
                            setContentTitle("Open debug menu")
                            setGroup("debug_menu")
                            setContentIntent(openIntent)
                        }

                        // The two user actions are added only for holders with user-management
                        // rights.
                        if (DebugAuthorization.canManageUsers(context)) {
                            val resetUserIntent = pendingIntent(NOTIFICATION_ID_DROP_USER, activityClass)
                            val resetUserAction = NotificationCompat.Action(
                                null,
                                "Reset user",
                                resetUserIntent,
                            )
                            notificationBuilder.addAction(resetUserAction)

                            val registerNewUserIntent = pendingIntent(
                                NOTIFICATION_ID_REGISTER_NEW_USER,
                                activityClass,
                            )
                            val registerNewUserAction = NotificationCompat.Action(
                                null,
                                "Register empty user",
                                registerNewUserIntent,
                            )
                            notificationBuilder.addAction(registerNewUserAction)
                        }

                        // Posting under the fixed NOTIFICATION_ID replaces any earlier debug
                        // notification instead of stacking a new one.
                        notificationManager.value.notify(NOTIFICATION_ID, notificationBuilder.build())
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        // dismissAllowingStateLoss is needed because state may already be saved by the time onStop
        // runs, when a plain dismiss would throw; the isAdded check skips fragments that are not
        // attached.
        debugMenuFragment?.let { fragment ->
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        }
        if (debugEnabled) {
            val activity = getActivity()
            if (activity != null) {
                notificationHelper?.apply {
                    val activityClass = activity::class
                    if (this.activityClass == activityClass) {
                        val manager = notificationManager.value
                        // The null tag matches the untagged notify call in onStart.
                        manager.cancel(null, NOTIFICATION_ID)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Drops the fragment reference so it is not kept beyond the activity; the receiver is
        // unregistered only while the activity is still reachable.
        debugMenuFragment = null
        getActivity()?.unregisterReceiver(debugActionReceiver)
    }

    fun getActivity(): AppCompatActivity? = activityRef?.get()

    /**
     * Volume keys pressed in an authorised activity; the sequence in requestCodes (down, up, down)
     * opens the debug menu.
     */
    fun handleVolumeKey(keyCode: Int) {
        // Keys are not recorded at all when no activity is referenced, for example when init took
        // the unauthorized path.
        val activity = getActivity() ?: return
        queue.items.add(keyCode)
        // Keeps a sliding window of the last three keys: pressing 25, 25, 24, 25 gives [25], [25,
        // 25], [25, 25, 24] and then [25, 24, 25], which matches.
        if (queue.items.size > requestCodes.size) queue.items.removeAt(0)
        if (queue.items == requestCodes) {
            // Clearing after a match stops the next key press from reusing the matched presses to
            // open the menu again.
            queue.items.clear()
            activity.lifecycleScope.launch {
                debugMenu(activity, this@BaseDebugMenuInitializer)
            }
        }
    }

    /**
     * Subclass hook; onCreate reads isLoading from it and checks whether it implements
     * AppRestarter.
     */
    abstract fun getDebugViewModel(): VM
    abstract fun getDebugConfig(): DebugConfig
    abstract fun getDebugItems(): List<DebugSection>

    companion object {

        // Intent action the debug-action receiver filters on in onCreate.
        private const val DEBUG_ACTION: String = "tech.torravel.debug_menu.debug_action"

        val SUPPORTED_LOCALES: List<String> = listOf(
            "en",
            "de",
            "es",
            "it",
            "uk",
        )

        private const val DEBUG_CHANNEL_NAME = "Debug Menu"
        private const val DEBUG_CHANNEL_ID = "debug_channel"
        // Shared by notify in onStart and cancel in onStop, which must use the same id.
        private const val NOTIFICATION_ID = 345
        // This id and the two below are passed to pendingIntent, one for each notification tap
        // target.
        private const val NOTIFICATION_ID_OPEN = "open_debug_menu"
        private const val NOTIFICATION_ID_DROP_USER = "reset_user"
        private const val NOTIFICATION_ID_REGISTER_NEW_USER = "resister_new_user"
    }
}
