/*
 * Drives MainActivity's dashboard under Robolectric with the HostContext shadow and answers the
 * ACTIVITY_RECOGNITION request with a grant or a denial. It then checks the outcome through the
 * shadow application's queues of started services and activities. Both tests share
 * answerTheStepsPermission, which stores the activity controller in a field so the @After method
 * can close that screen. Waits use idleUntil with a condition that is re-read on each try.
 */
package app.pedometer.util

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.dashboard2.OnConnectClicked
import app.pedometer.jobs.PedometerPermissionDialog
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.pedometer.PedometerService
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.dashboardTab
import tech.torravel.fastingapp.ui.main.grantMainFeature
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.openDashboard
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions

// The dashboard's steps card, for a paid user (the subscriptions backend, a local server here, grants a feature): its
// connect tap (OnConnectClicked to StepsCounterViewModel, whose StartStepsService effect the dashboard handles with
// checkPermissions) runs ActivityRecognitionPermissionJob, which asks Android for ACTIVITY_RECOGNITION through
// MainActivity's PermissionRequester; granted, it starts PedometerService; denied for good, it shows
// PedometerPermissionDialog, whose OK opens the app's settings page.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class ActivityRecognitionPermissionJobTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Called from init so it runs before each test method, since JUnit builds a new instance for
     * every test.
     */
    init { printUncaughtExceptions() }

    /**
     * Uses the controller that answerTheStepsPermission assigned.
     */
    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun theGrantedPermissionStartsThePedometerService() {
        answerTheStepsPermission(PackageManager.PERMISSION_GRANTED)

        var started: Intent? = null
        // nextStartedService removes the entry it returns, so each retry consumes the next started
        // service until PedometerService's turns up.
        idleUntil { started = shadowOf(app).nextStartedService; started?.component?.className == PedometerService::class.java.name }
        assertEquals(PedometerService::class.java.name, started?.component?.className)
    }

    @Test
    fun aPermissionDeniedForGoodShowsTheDialogWhoseOkOpensTheAppsSettings() {
        answerTheStepsPermission(PackageManager.PERMISSION_DENIED)
        // A lambda, not a value, so each call looks the dialog up again in the fragment manager's
        // current list.
        val dialog = { controller.get().supportFragmentManager.fragments.filterIsInstance<PedometerPermissionDialog>().firstOrNull() }
        idleUntil { dialog()?.view != null }
        // Tapping OK should both start the settings activity and dismiss the dialog, as the checks
        // below expect.
        dialog()!!.requireView().findViewById<android.view.View>(R.id.btn_ok)!!.performClick()

        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)
        idleUntil { dialog() == null }
        assertNull(dialog())
        // generateSequence stops at the first null, so this drains every service started since the
        // earlier drain and checks that none is PedometerService.
        assertEquals(false, generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == PedometerService::class.java.name })
    }

    // Opens the dashboard for a paid user, taps the steps card's connect and answers Android's permission request.
    private fun answerTheStepsPermission(result: Int) {
        grantMainFeature(app)
        controller = openDashboard()
        val dashboard = dashboardTab(mainHost(controller))!!
        // Drains services started while the dashboard opened, so later reads see only what the
        // permission answer starts.
        while (shadowOf(app).nextStartedService != null) Unit

        dashboard.getStepsCounterViewModel().sendEvent(OnConnectClicked.INSTANCE)
        idleUntil { shadowOf(controller.get()).lastRequestedPermission != null }
        val request = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), request.requestedPermissions.toList())
        // Only a grant is recorded in the shadow; a denial leaves the permission ungranted,
        // matching the result code passed next.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Delivered to the activity with the request's own code and permissions, as Android would.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

}
