package tech.torravel.fastingapp.ui.debug_mode

import android.app.Application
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

// Debug menu's test buttons (J64) through the manifest's App, sent as debug commands as in ShowDatePickerTest: NPS's
// and Rate Us's "Test present" and "Take Screenshots" each reach DebugMenuInitializer on their own event and open their
// own dialog (or send the screenshots signal), and the menu closes.
@RunWith(RobolectricTestRunner::class)
class DebugMenuEventsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<OnboardingActivity>

    init { printUncaughtExceptions() }

    @After
    fun reset() = closeUnlockedDebugMenu(controller)

    // Unlocks the menu and opens an activity with it (the native rating popup off, so Rate Us's test opens the app's own
    // dialog rather than Play's review flow), then sends the command.
    private fun send(command: String): OnboardingActivity {
        controller = openWithUnlockedDebugMenu(app, mapOf("native_rating_popup" to "off"))
        val activity = controller.get()
        waitForMenu { activity.supportFragmentManager.fragments.any { it is DebugMenuDialogFragment } }
        sendDebugCommand(app, command)
        return activity
    }

    private fun OnboardingActivity.menuClosed() = supportFragmentManager.fragments.none { it is DebugMenuDialogFragment }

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
}
