/*
 * Hosts the main navigation graph and feeds launch intents, view-model event streams and
 * permission results into the injected managers. onCreate connects the service holder and starts
 * collectors that run only while the activity is at least STARTED or RESUMED. It then sends the
 * launch intent through handleLaunchIntent, which onNewIntent reuses for later intents.
 * handleLaunchIntent takes a DeeplinkAction extra out of the intent, strips it and restarts the
 * nav graph with it as the argument. The lateinit managers must be set by the time onCreate uses
 * them, or access throws UninitializedPropertyAccessException.
 */
package tech.torravel.fastingapp.ui.main

import com.google.android.play.core.review.ReviewManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import app.notification.HandleIntentJob
import app.notification.NotificationScheduler
import fasteasy.dailyburn.fastingtracker.R
import service.connector.ServiceConnector
import java.lang.reflect.Method
import app.binding.MainActivityBinding
import app.ui3.PermissionRequester
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.hydration.functions.NavHostComponentsProviderDelegate
import app.fasting.ui2.HiltBaseActivity
import app.fasting.ui2.MainActivityEventCollector
import app.fasting.ui2.ActivityProvider
import app.fasting.ui2.MainActivityDestroyLambda
import app.fasting.ui2.MainActivityStopLambda
import app.fasting.ui2.MainActivityResumeLambda
import app.fasting.ui2.MainActivityCoroutine
import app.fasting.ui2.ModelObserverCollector
import app.fasting.ui2.MainActivityStartupLambda
import app.notification.permission.NotificationPermissionManager
import app.deeplink.DeeplinkAction
import app.download.PriorityFallback
import tech.torravel.fastingapp.services.fasting.QuasaBexViewModel
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import app.util3.observeDestination
import app.download.LoaderManager
import app.message.DelayAction
import app.debugmenu3.ServiceConnectionCallback
import kotlinx.coroutines.flow.filter
import backpress.isBackPressUnhandled

class MainActivity : HiltBaseActivity() {

    lateinit var popupsManager: LoaderManager
    private val mainViewModel: MainViewModel by viewModels()
    val quasaBexViewModel: QuasaBexViewModel by viewModels()
    lateinit var reviewManager: ReviewManager
    /**
     * Both lazy holders use the same initializer type, told apart only by the index, and are cast
     * to ServiceConnector or NavController where used, so a mismatched index fails with
     * ClassCastException on first access.
     */
    private val serviceHolder by lazy(ActivityProvider(this, 0))
    private val navController by lazy(ActivityProvider(this, 1))
    /**
     * The provider is looked up through the fragment with id nav_host_fragment, so it is only
     * usable once that host exists in the inflated layout.
     */
    val popupStrategyComponentsProvider: PriorityFallback by NavHostComponentsProviderDelegate(R.id.nav_host_fragment)
    lateinit var permissionsManager: PermissionRequester
    lateinit var notificationScheduler: NotificationScheduler
    lateinit var notificationPermissionHandler: NotificationPermissionManager

    // The binding is created through its static inflate method.
    override fun createBinding(): ViewBinding {
        // getMethod throws NoSuchMethodException if the binding's inflate(LayoutInflater)
        // signature changes; the null receiver works because the method is static.
        val method: Method = MainActivityBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, layoutInflater) as MainActivityBinding
    }

    companion object {
        /**
         * Returns null while the connector holds no service, for example before the connect
         * started in onCreate has completed; a service of another type throws on the cast.
         */
        fun getQuasaBex(activity: MainActivity): QuasaBex? {
            return (activity.serviceHolder as ServiceConnector).service?.get() as QuasaBex?
        }
    }

    fun handleLaunchIntent(intent: Intent) {
        // Runs for both the first intent and every new one, so any job the popup manager holds is
        // cancelled before the new intent is processed.
        popupsManager.job?.cancel(null)
        // The job runs in the scheduler's own scope, not lifecycleScope, so it is not tied to this
        // activity's lifecycle and runs alongside the navigation below.
        notificationScheduler.scope.launch { HandleIntentJob(notificationScheduler, intent).run() }
        val bundle = Bundle()
        var action: DeeplinkAction? = null
        // From API 34 the typed overload is used; older versions read an untyped Parcelable and
        // keep it only if it is a DeeplinkAction, so an extra of another type leaves action null
        // instead of throwing.
        if (Build.VERSION.SDK_INT >= 34) {
            action = intent.getParcelableExtra("arg_launch_action", DeeplinkAction::class.java)
        } else {
            val obj = intent.getParcelableExtra<Parcelable>("arg_launch_action")
            if (DeeplinkAction::class.java.isInstance(obj)) {
                action = obj as DeeplinkAction
            }
        }
        action?.let {
            bundle.putParcelable("arg_launch_action", it)
        }
        // Stripping the extra means a later call with the same Intent object, such as onCreate
        // after recreation, finds no action and navigates with an empty bundle.
        intent.removeExtra("arg_launch_action")
        val controller = navController as NavController
        // Setting the graph resets navigation to the start destination, with the action as its
        // argument. With no action the bundle is empty.
        // An equal graph set again keeps its back stack (Navigation 2.4 and later): a running activity (onNewIntent)
        // starts the graph over from its start destination with the new action instead.
        if (controller.currentBackStackEntry != null) return controller.navigate(R.id.main_nav_graph, bundle, androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.main_nav_graph, true).build())
        controller.setGraph(controller.navInflater.inflate(R.navigation.main_nav_graph), bundle)
    }

    override fun onBackPressed() {
        // isBackPressUnhandled returns false when a fragment consumed the press. Only then is the default back
        // handling skipped.
        if (isBackPressUnhandled(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        (serviceHolder as ServiceConnector).connect(ServiceConnectionCallback(11, this))
        // flowWithLifecycle stops collection when the activity drops below the given state and
        // collects the upstream again on return, so values sent while stopped are not seen here.
        lifecycleScope.launch(EmptyCoroutineContext, block = { MainActivityEventCollector(quasaBexViewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED), false, this@MainActivity).run() })
        handleLaunchIntent(intent)
        permissionsManager.bindActivity(this)
        lifecycleScope.launch(EmptyCoroutineContext, block = { MainActivityResumeLambda(notificationPermissionHandler.signalChannel.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED), false, this@MainActivity)() })
        // This collector alone needs RESUMED, and eventFlow passes only Boolean true values.
        lifecycleScope.launch(EmptyCoroutineContext, block = { MainActivityDestroyLambda(mainViewModel.eventFlow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED), false, this@MainActivity)() })
        lifecycleScope.launch(EmptyCoroutineContext, block = { MainActivityStopLambda(mainViewModel.navigationFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED), false, this@MainActivity)() })
        // bundle is non-null only when the activity is recreated from saved state, so the delayed
        // dispatch and this coroutine are skipped on a first launch.
        if (bundle != null) {
            popupsManager.dispatchStrategy(DelayAction(1000L))
            lifecycleScope.launch { MainActivityCoroutine(this@MainActivity).run() }
        }
        (navController as NavController).observeDestination(R.id.contact_us)
        // toastFlow carries Any, so the filter lets through only Boolean true; other values never
        // reach the collector.
        lifecycleScope.launch(EmptyCoroutineContext, block = { MainActivityStartupLambda(mainViewModel.toastFlow.filter { it == true }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED), false, this@MainActivity)() })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleLaunchIntent(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after super so the requester sees every result that reaches the activity.
        permissionsManager.onPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        with(mainViewModel) {
            // Inside with, the implicit receiver is mainViewModel; runCatching discards any
            // exception from clearing the deep link data, so the steps after it still run.
            runCatching { udlHandler.deepLinkData.set(null) }
            pendingJob?.cancel(null)
            // launch resolves against mainViewModel, not lifecycleScope, and every onResume starts
            // another collector.
            launch { ModelObserverCollector(mainViewModel).run() }
        }
    }
}
