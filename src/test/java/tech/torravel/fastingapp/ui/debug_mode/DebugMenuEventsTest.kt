package tech.torravel.fastingapp.ui.debug_mode

import android.app.Application
import android.os.Looper
import host.HostContext
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import debugmenu.debugMenuInitialLoad
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.main.tabs
import tech.torravel.fastingapp.ui.main.buildMainActivity
import tech.torravel.fastingapp.ui.main.mainIntent
import tech.torravel.fastingapp.ui.start.StartActivity
import androidx.test.core.app.ApplicationProvider
import app.debugmenu.closeUnlockedDebugMenu
import app.debugmenu.openWithUnlockedDebugMenu
import app.debugmenu.sendDebugCommand
import app.debug3.DebugMenuDialogFragment
import feedback.FeedbackType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.ui.nps.NpsDialog
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import app.debugmenu.waitForMenu

// Debug menu's test buttons through the manifest's App, sent as debug commands as in ShowDatePickerTest: NPS's
// and Rate Us's "Test present" and "Take Screenshots" each reach DebugMenuInitializer on their own event and open their
// own dialog (or send the screenshots signal), and the menu closes; Legal's "Open" (tapped: it takes no command) opens
// contact us, and a user reset restarts the app.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class DebugMenuEventsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<*>

    init { printUncaughtExceptions() }

    @After
    fun reset() = closeUnlockedDebugMenu(controller)

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // The clock moves on, so frames come (MainActivity's paused choreographer) and the menu's Compose rows are laid out.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        if (!check()) throw AssertionError("The wait ran out after 60 s")
    }

    // Unlocks the menu and opens an activity with it (the native rating popup off, so Rate Us's test opens the app's own
    // dialog rather than Play's review flow), then sends the command (none: the menu only opens).
    private fun send(command: String?): OnboardingActivity {
        val activity = openWithUnlockedDebugMenu(app, mapOf("native_rating_popup" to "off")).also { controller = it }.get()
        waitFor { activity.supportFragmentManager.fragments.any { it is DebugMenuDialogFragment } }
        command?.let { sendDebugCommand(app, it) }
        return activity
    }

    private fun AppCompatActivity.menuClosed() = supportFragmentManager.fragments.none { it is DebugMenuDialogFragment }

    @Test
    fun npsTestPresentOpensTheNpsSurvey() {
        val activity = send("nps/test_present")
        waitForMenu { activity.supportFragmentManager.fragments.any { it is NpsDialog } && activity.menuClosed() }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NpsDialog>().single()
        assertEquals(FeedbackType.NPS, dialog.requireArguments().getSerializable("type"))
        assertTrue(activity.menuClosed())
    }

    @Test
    fun rateUsTestPresentOpensTheRateUsDialog() {
        val activity = send("rate_us/test_present")
        waitForMenu { activity.supportFragmentManager.fragments.any { it is RateUsDialog } && activity.menuClosed() }
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<RateUsDialog>().size)
        assertTrue(activity.menuClosed())
    }

    @Test
    fun takeScreenshotsSendsTheScreenshotsSignal() {
        var signalled = false
        val activity = send("take_screenshots/take_screenshots")
        activity.supportFragmentManager.setFragmentResultListener("key_take_screenshots", activity) { _, _ -> signalled = true }
        waitForMenu { signalled && activity.menuClosed() }
        assertTrue(signalled)
        assertTrue(activity.menuClosed())
    }

    // Legal's "Open" (LegalFeatures' button, openContactUs: the legal delegate's event) in the main screen: the menu
    // closes and the main graph opens contact us.
    @Test
    fun legalOpenOpensContactUs() {
        val activity = openWithUnlockedDebugMenu(app, emptyMap()) { buildMainActivity(mainIntent(null)) }.also { controller = it }.get()
        fun open() = activity.supportFragmentManager.fragments.filterIsInstance<DebugMenuDialogFragment>().firstOrNull()
            ?.dialog?.window?.decorView?.let { node(it, "Open") }
        // The main tabs first: the loading screen's move to them pops what the graph holds above it.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        waitFor { open() != null && tabs(host).isNotEmpty() }
        click(open()!!)
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // (The main screen's popup queue may open a popup over it: in a full run the NPS survey came on top.)
        fun contactUsOpened() = runCatching { navController.getBackStackEntry(R.id.contact_us) }.isSuccess
        waitFor { contactUsOpened() && activity.menuClosed() }
        assertTrue(contactUsOpened())
        assertTrue(activity.menuClosed())
    }

    // Reset user (debugMenuInitialLoad, the debug notification's action) clears the local data, and its event
    // (restartAfterResetEvent) restarts the app at the start screen.
    @Test
    fun resetUserRestartsTheApp() {
        val activity = send(null)
        val viewModel = ViewModelProvider(activity)[DebugMenuViewModel::class.java]
        activity.lifecycleScope.launch(Dispatchers.IO) { debugMenuInitialLoad(viewModel) }
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
