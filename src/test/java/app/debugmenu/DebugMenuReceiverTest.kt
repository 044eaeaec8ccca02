package app.debugmenu

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network2.MockNetworkErrorInterceptor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_debugmenu.receiver.AuthTokenResponseBroadcastReceiver
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions

// Debug commands (J78) through the manifest's App: once the companion app's token has unlocked the menu
// (AuthTokenResponseBroadcastReceiver), each activity's DebugMenuInitializer registers DebugMenuReceiver, and the
// broadcast's "section/action:params" command runs that entry of DebugMenuInitializer's section.
@RunWith(RobolectricTestRunner::class)
class DebugMenuReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<OnboardingActivity>

    init { printUncaughtExceptions() }

    @After
    fun reset() {
        closeUnlockedDebugMenu(controller)
        MockNetworkErrorInterceptor.simulateNetworkErrors = false
    }

    @Test
    fun aCommandRunsTheNamedEntryOfItsSection() {
        controller = openWithUnlockedDebugMenu(app)

        sendDebugCommand(app, "network errors/simulate:true")
        waitForMenu { MockNetworkErrorInterceptor.simulateNetworkErrors }
        assertTrue(MockNetworkErrorInterceptor.simulateNetworkErrors)
    }
}
