package tech.torravel.fastingapp.ui.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.account.SmClient
import app.dashboard.DashboardFragment
import app.fasting.ui2.MainTab
import app.deeplink.DeeplinkAction
import app.download.LoaderManager
import app.download.PriorityHolder
import app.hydration.functions.HydrationHolder
import app.di2.AppComponent2
import app.shared.AppUtils
import app.flow.jsonServer
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import store.PlayBillingService
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

// How the tests that host MainActivity start it, as StartActivity's OpenMain effect does, and reach its main tabs.

// Crashlytics (the loading screen's error path reaches it) hands an uncaught exception on to the process's handler and
// ends the process when there is none (the JVM has none): this one prints it as the JVM does. A test calls it in init.
internal fun printUncaughtExceptions() {
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
    }
}

// A device's ANDROID_ID (the subscriptions client's device id), and Firebase as the manifest's FirebaseInitializer sets
// it up at process start (the tree has no google-services values; the app outlives a test in the sandbox).
internal fun setUpDevice(app: App) {
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
}

// A paid user: the subscriptions backend (a local server, for this one call) grants the app's main feature (or the
// one named), which the subscriptions client keeps.
internal fun grantMainFeature(app: App, feature: String = "main") {
    val server = jsonServer("/" to """{"features":["$feature"]}""")
    System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
    setUpDevice(app)
    val component = app.componentHolder.generatedComponent() as AppComponent2
    try { runBlocking { (component.smClient.get() as SmClient).syncUserFeatures() } } finally { server.stop(0); System.clearProperty("subscriptions.baseUrl") }
}

// The fasting service started on a set-up device (setUpDevice) as the dashboard starts it, for a screen the dashboard
// opens or a test that needs it earlier. A test that opens Main or starts a service names the host's system in its
// @Config (shadows = [HostContext::class]): it runs the service and connects the bindings that wait for it
// (MainActivity's connector binds with BIND_IMPORTANT alone).
internal fun startQuasaBex(app: App) {
    setUpDevice(app)
    app.startService(Intent(app, QuasaBex::class.java))
}

// The Play Store, as a device with one has it: Play Billing's bind intent resolves to the store's billing service, and
// binding it hands out the service's stand-in (store.PlayBillingService), which finds no purchases and refuses every purchase.
internal fun installPlayStore(app: App) {
    val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
    val service = ComponentName("com.android.vending", "com.google.android.finsky.billing.iab.InAppBillingService")
    shadowOf(app.packageManager).addServiceIfNotPresent(service)
    shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(bind.action))
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(service), service, PlayBillingService())
}

internal fun mainIntent(launchAction: DeeplinkAction?): Intent =
    AppUtils.createMainIntent(ApplicationProvider.getApplicationContext(), launchAction?.let { bundleOf("arg_launch_action" to it) })

// MainActivity built on the intent, not yet started; the loading screen's progress indicator asks for frames without
// end: they come only as the clock moves.
internal fun buildMainActivity(intent: Intent): ActivityController<MainActivity> {
    ShadowChoreographer.setPaused(true)
    return Robolectric.buildActivity(MainActivity::class.java, intent)
}

// MainActivity started with the launch action on a set-up device (setUpDevice); its fasting service connects once the
// dashboard starts it (HostContext, as startQuasaBex says).
internal fun openMainActivity(launchAction: DeeplinkAction?): ActivityController<MainActivity> {
    setUpDevice(ApplicationProvider.getApplicationContext())
    return buildMainActivity(mainIntent(launchAction)).setup()
}

// Robolectric empties the main looper and the choreographer after a test, but Compose's dispatcher (one in the JVM)
// would go on waiting for the work and the frame it queued there, and no later screen would get either: the test ends
// its screen and lets that last work run.
internal fun closeScreen(controller: ActivityController<*>) {
    controller.close()
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
}

internal fun mainHost(controller: ActivityController<MainActivity>) = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

// The fragments of the main tabs (BottomNavigationFragment), none while the loading screen is in front of them.
internal fun tabs(host: Fragment) = host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()

internal fun dashboardTab(host: Fragment) = tabs(host).filterIsInstance<DashboardFragment>().firstOrNull()

// MainActivity with the OpenFasting launch action, the loading screen, then the main tabs, which open on the dashboard
// (DashboardFragment.newInstance): returned once the dashboard is there.
internal fun openDashboard(): ActivityController<MainActivity> {
    val controller = openMainActivity(DeeplinkAction.OpenFasting)
    idleUntil { dashboardTab(mainHost(controller)) != null }
    return controller
}

// MainActivity (openMainActivity, no launch action), the loading screen, the main tabs, then a tap on the tab's item in
// the bottom bar, as the user does: returned once the tab's fragment (BottomNavigationController tags it by the tab's name)
// is there.
internal fun openTab(tab: MainTab): ActivityController<MainActivity> {
    val controller = openMainActivity(null)
    val host = mainHost(controller)
    idleUntil(controller.get()) { (host.childFragmentManager.primaryNavigationFragment as? BottomNavigationFragment)?.view != null }
    host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(tab.id)!!.performClick()
    idleUntil(controller.get()) { tabs(host).any { it.tag == tab.name } }
    return controller
}

// AuthActivity (a Hilt activity of the manifest's App, a device's ANDROID_ID set) to host a screen of the main graph; its
// auth nav host is no longer the primary one, so the hosted screen finds its own nav controller.
internal fun openAuthActivity(): ActivityController<AuthActivity> {
    val app: App = ApplicationProvider.getApplicationContext()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    return Robolectric.buildActivity(AuthActivity::class.java).setup().apply {
        get().supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(null).commitNow()
    }
}

// A nav host on main_nav_graph in the activity, started on the destination start with args; without one, on a screen of
// startClass (by default a blank one, over which a popup opens as over the main tabs).
internal fun hostMainGraph(activity: FragmentActivity, start: Int = 0, startClass: Class<out Fragment> = Fragment::class.java, args: Bundle? = null): NavHostFragment {
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    val graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)
    if (start != 0) graph.setStartDestination(start) else {
        val screen = FragmentNavigator.Destination(host.navController.navigatorProvider).apply { id = View.generateViewId(); setClassName(startClass.name) }
        graph.addDestination(screen)
        graph.setStartDestination(screen.id)
    }
    host.navController.setGraph(graph, args)
    host.childFragmentManager.executePendingTransactions()
    return host
}

// The popup queue (LoaderManager) started as the main tabs start it, with the popup queued over the nav controller's
// graph.
internal fun queuePopup(navController: NavController, popup: PriorityHolder) {
    val popups = LoaderManager()
    runBlocking { popups.startLoaders() }
    popups.dispatchStrategy(popup.withFallback(HydrationHolder(navController)))
}
