package app.pedometer.util

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.dashboard.DashboardFragment
import app.dashboard2.OnConnectClicked
import app.deeplink.DeeplinkAction
import app.pedometer.jobs.PedometerPermissionDialog
import app.shared.AppUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fasteasy.dailyburn.fastingtracker.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.pedometer.PedometerService

// The dashboard's steps card, for a paid user (the subscriptions backend, a local server here, grants a feature): its
// connect tap (OnConnectClicked to StepsCounterViewModel, whose StartStepsService effect the dashboard handles with
// checkPermissions) runs ActivityRecognitionPermissionJob, which asks Android for ACTIVITY_RECOGNITION through
// MainActivity's PermissionRequester; granted, it starts PedometerService; denied for good, it shows
// PedometerPermissionDialog, whose OK opens the app's settings page.
@RunWith(RobolectricTestRunner::class)
class ActivityRecognitionPermissionJobTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>

    // Crashlytics hands an uncaught exception on to the process's handler and ends the process when there is none.
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    // Ends the screen and lets its last queued work run (see MainActivityStartTest).
    @After
    fun endTheScreen() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun theGrantedPermissionStartsThePedometerService() {
        answerTheStepsPermission(PackageManager.PERMISSION_GRANTED)

        var started: Intent? = null
        idleUntil { started = shadowOf(app).nextStartedService; started?.component?.className == PedometerService::class.java.name }
        assertEquals(PedometerService::class.java.name, started?.component?.className)
    }

    @Test
    fun aPermissionDeniedForGoodShowsTheDialogWhoseOkOpensTheAppsSettings() {
        answerTheStepsPermission(PackageManager.PERMISSION_DENIED)
        val dialog = { controller.get().supportFragmentManager.fragments.filterIsInstance<PedometerPermissionDialog>().firstOrNull() }
        idleUntil { dialog()?.view != null }
        dialog()!!.requireView().findViewById<android.view.View>(R.id.btn_ok)!!.performClick()

        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)
        idleUntil { dialog() == null }
        assertNull(dialog())
        assertEquals(false, generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == PedometerService::class.java.name })
    }

    // Opens the dashboard for a paid user, taps the steps card's connect and answers Android's permission request.
    private fun answerTheStepsPermission(result: Int) {
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> """{"features":["main"]}""".toByteArray().let { exchange.sendResponseHeaders(200, it.size.toLong()); exchange.responseBody.use { out -> out.write(it) } } }
        server.start()
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val component = app.componentHolder.generatedComponent() as app.di2.AppComponent2
        try { kotlinx.coroutines.runBlocking { (component.smClient.get() as app.account.SmClient).syncUserFeatures() } } finally { server.stop(0); System.clearProperty("subscriptions.baseUrl") }
        val dashboard = openDashboard()
        while (shadowOf(app).nextStartedService != null) Unit

        dashboard.getStepsCounterViewModel().sendEvent(OnConnectClicked.INSTANCE)
        idleUntil { shadowOf(controller.get()).lastRequestedPermission != null }
        val request = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), request.requestedPermissions.toList())
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    }

    // MainActivity with the OpenFasting launch action, the loading screen, then the main tabs on the dashboard (as
    // DashboardFragmentTest opens it).
    private fun openDashboard(): DashboardFragment {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val service = Robolectric.buildService(QuasaBex::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, QuasaBex::class.java), service.onBind(Intent()))
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, AppUtils.createMainIntent(app, bundleOf("arg_launch_action" to DeeplinkAction.OpenFasting))).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val dashboard = { host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty().filterIsInstance<DashboardFragment>().firstOrNull() }
        idleUntil { dashboard() != null }
        return dashboard()!!
    }
}
