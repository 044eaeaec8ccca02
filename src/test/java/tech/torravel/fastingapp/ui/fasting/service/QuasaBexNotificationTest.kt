package tech.torravel.fastingapp.ui.fasting.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeeplinkAction
import app.fasting.Bound
import app.fasting.OnFastingStartCalled
import app.fasting.OnFastingStopCalled
import app.fasting.OnFastingStopIfNeededCalled
import androidx.navigation.findNavController
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import java.time.LocalDateTime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.buildMainActivity
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.openMainActivity
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions

// A fast started the way the dashboard starts it (OnFastingStartCalled on MainActivity's QuasaBexViewModel, whose
// StartFasting command the bound QuasaBex runs) reaches the service's own fasting-state collector, which puts the
// service in the foreground with the ongoing fasting notification and its "end fast" action.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class QuasaBexNotificationTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeScreen(controller)

    // MainActivity on the fasting tab; its ServiceConnector's binding connects once the dashboard has started QuasaBex.
    private fun openFasting(): QuasaBex {
        controller = openMainActivity(DeeplinkAction.OpenFasting)
        idleUntil { MainActivity.getQuasaBex(controller.get()) != null }
        return MainActivity.getQuasaBex(controller.get())!!
    }

    // The ongoing notification of the running fast, once QuasaBex has shown it.
    private fun shownNotification(): Notification {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        idleUntil { notifications.getNotification(1)?.actions != null }
        return notifications.getNotification(1)
    }

    // The saved fast's completion screen is on MainActivity's back stack (the dashboard's queued NPS popup may open over it).
    private fun completionOpened() =
        controller.get().findNavController(R.id.nav_host_fragment).currentBackStack.value.any { it.destination.id == R.id.fasting_complete }

    @Test
    fun aStartedFastShowsTheOngoingNotification() {
        val service = openFasting()
        val viewModel = controller.get().quasaBexViewModel
        idleUntil { viewModel.state.value is Bound }

        viewModel.sendEvent(OnFastingStartCalled.INSTANCE)

        val notification = shownNotification()
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags and Notification.FLAG_ONGOING_EVENT)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val endFast = notification.actions.single()
        assertEquals(app.getString(fasteasy.dailyburn.fastingtracker.R.string.fasting_end_fast), endFast.title)
        assertEquals(DeeplinkAction.DoOnFastingCompleted, shadowOf(endFast.actionIntent).savedIntent.getParcelableExtra<DeeplinkAction>("arg_launch_action"))
    }

    // MainActivity's StopIfNeeded (OnFastingStopIfNeededCalled) leaves the service running while a fast keeps it in
    // the foreground (its fasting-state collector marks it started), and stops it once the fast has ended.
    @Test
    fun stopIfNeededKeepsTheServiceOnlyWhileAFastRuns() {
        val service = openFasting()
        val viewModel = controller.get().quasaBexViewModel
        idleUntil { viewModel.state.value is Bound }
        viewModel.sendEvent(OnFastingStartCalled.INSTANCE)
        idleUntil { service.started }

        viewModel.sendEvent(OnFastingStopIfNeededCalled.INSTANCE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(shadowOf(service).isStoppedBySelf)

        viewModel.sendEvent(OnFastingStopCalled.INSTANCE)
        idleUntil { !service.started }
        viewModel.sendEvent(OnFastingStopIfNeededCalled.INSTANCE)
        idleUntil { shadowOf(service).isStoppedBySelf }
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    // The notification's "end fast", tapped once the screen is gone (the started service shows it on), opens MainActivity
    // with DoOnFastingCompleted: the dashboard's timer ends the running fast (past its plan, so without the early-end
    // warning) through the service, and the saved fast opens its completion screen.
    @Test
    fun theEndFastActionEndsTheFastAndOpensItsCompletion() {
        val prefs = app.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE)
        prefs.edit().putString("pref_start_time", LocalDateTime.now().minusHours(23).toString()).commit()
        openFasting()
        val endFast = shadowOf(shownNotification().actions.single().actionIntent).savedIntent
        closeScreen(controller)
        controller = buildMainActivity(endFast).setup()

        idleUntil { completionOpened() }
        assertTrue(completionOpened())
        assertFalse(prefs.contains("pref_start_time"))
    }

    // The shown notification's "end fast" sent while MainActivity runs (singleTask: onNewIntent) starts its graph over with
    // DoOnFastingCompleted: the fast ends and its completion opens, as on a cold start.
    @Test
    fun theShownEndFastActionEndsTheFastOfTheRunningScreen() {
        val prefs = app.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE)
        prefs.edit().putString("pref_start_time", LocalDateTime.now().minusHours(23).toString()).commit()
        openFasting()

        shownNotification().actions.single().actionIntent.send()
        controller.newIntent(shadowOf(app).nextStartedActivity)
        idleUntil { completionOpened() }
        assertTrue(completionOpened())
        assertFalse(prefs.contains("pref_start_time"))
    }
}
