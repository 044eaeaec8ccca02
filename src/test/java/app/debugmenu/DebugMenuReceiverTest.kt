package app.debugmenu

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.network2.MockNetworkErrorInterceptor
import app.meal3.FeatureGroup
import app.prefs2.DebugSettings
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_debugmenu.receiver.AuthTokenResponseBroadcastReceiver
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions

// Debug commands through the manifest's App: once the companion app's token has unlocked the menu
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
        System.clearProperty("zenleto.baseUrl")
    }

    // What a "-r" command read (DebugCommandHandler kind 0 puts it on the command receiver view for the companion app).
    private fun readResult(): CharSequence? =
        controller.get().findViewById<View>(R.id.view_debug_command_receiver)!!.createAccessibilityNodeInfo().text

    // The Notifications section (LegalPopupItem) answers under its own key: its scheduled notifications are read.
    @Test
    fun theNotificationsSectionAnswersItsCommands() {
        controller = openWithUnlockedDebugMenu(app)
        sendDebugCommand(app, "notifications/notifications:-r")
        waitForMenu { readResult() != null }
        assertNotNull(readResult())
    }

    // User Features' option read answers whether that option is selected, not the section's switch.
    @Test
    fun anOptionReadAnswersTheOptionNotTheSwitch() {
        controller = openWithUnlockedDebugMenu(app)
        sendDebugCommand(app, "user_features/user_features:switch,true")
        waitForMenu { DebugSettings(app).debugUserFeaturesEnabled }
        sendDebugCommand(app, "user_features/user_features:-r,${FeatureGroup.entries.first().key}")
        waitForMenu { readResult() != null }
        assertEquals("false", readResult().toString())
    }

    // Zenleto's "Use default flow": on, the onboarding flow loader takes the default flow without asking the server;
    // off (with the menu unlocked), it loads the server's flow.
    @Test
    fun useDefaultFlowDecidesWhetherTheServersFlowLoads() {
        var asked = 0
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/get-flow") { exchange ->
                asked++
                val body = """{"flow_name":"flow_b","data":[]}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("zenleto.baseUrl", "http://127.0.0.1:${server.address.port}/")
        controller = openWithUnlockedDebugMenu(app)
        val viewModel = ViewModelProvider(controller.get())[DebugMenuViewModel::class.java]
        sendDebugCommand(app, "zenleto/use_default_flow:true")
        waitForMenu { DebugSettings(app).isDefaultZenletoFlowEnabled }
        assertEquals("", runBlocking { viewModel.getPlanOnboardingFlowInteractor() }.flowName)
        assertEquals(0, asked)
        sendDebugCommand(app, "zenleto/use_default_flow:false")
        waitForMenu { !DebugSettings(app).isDefaultZenletoFlowEnabled }
        assertEquals("flow_b", runBlocking { viewModel.getPlanOnboardingFlowInteractor() }.flowName)
        server.stop(0)
    }

    @Test
    fun aCommandRunsTheNamedEntryOfItsSection() {
        controller = openWithUnlockedDebugMenu(app)

        sendDebugCommand(app, "network errors/simulate:true")
        waitForMenu { MockNetworkErrorInterceptor.simulateNetworkErrors }
        assertTrue(MockNetworkErrorInterceptor.simulateNetworkErrors)
    }
}
