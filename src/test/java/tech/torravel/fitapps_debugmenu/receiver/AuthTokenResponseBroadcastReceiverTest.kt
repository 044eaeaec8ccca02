package tech.torravel.fitapps_debugmenu.receiver

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.debug3.DebugMenuDialogFragment
import app.network2.MockNetworkErrorInterceptor
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import app.debugmenu.answerDebugMenuToken
import app.debugmenu.closeUnlockedDebugMenu
import app.debugmenu.openOnboardingWithDisplay
import app.debugmenu.setUpDebugMenuToken

// Debug menu through the manifest's App: OnboardingActivity's DebugMenuInitializer (activity component)
// asks the installed companion app for a token; the answer reaches the manifest's AuthTokenResponseBroadcastReceiver,
// which unlocks the menu when it equals the remote config's token. The menu then lists DebugMenuInitializer's sections
// (DebugMenuViewModel from ViewModelC), and a switch runs its entry's action.
@RunWith(RobolectricTestRunner::class)
class AuthTokenResponseBroadcastReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<OnboardingActivity>

    init { printUncaughtExceptions() }

    @After
    fun reset() {
        closeUnlockedDebugMenu(controller)
        MockNetworkErrorInterceptor.simulateNetworkErrors = false
    }

    private fun AppCompatActivity.menu() = supportFragmentManager.findFragmentByTag(DebugMenuDialogFragment::class.java.name)

    private fun View.switches(): List<SwitchMaterial> = when (this) {
        is SwitchMaterial -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).switches() }
        else -> emptyList()
    }

    @Test
    fun theCompanionAppsTokenOpensTheMenuAndItsSwitchRuns() {
        val companion = "tech.torravel.fitapps_debugmenu_authentificator"
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply { packageName = companion; applicationInfo = ApplicationInfo().apply { packageName = companion } },
        )
        setUpDebugMenuToken(app)
        controller = openOnboardingWithDisplay(app)
        val activity = controller.get()
        val requests = shadowOf(app).broadcastIntents.filter { it.action?.endsWith("TOKEN_REQUEST") == true }
        assertEquals(listOf(companion), requests.map { it.`package` })

        answerDebugMenuToken(app, "token-2")
        assertNull(activity.menu())
        answerDebugMenuToken(app, "token-1")
        val menu = activity.menu() as DebugMenuDialogFragment

        // The sections load on the main thread; the network section's "Simulate" switch turns on the simulated errors.
        val end = System.currentTimeMillis() + 60_000
        while (menu.requireView().switches().none { it.text == "Simulate" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
        menu.requireView().switches().first { it.text == "Simulate" }.performClick()
        assertTrue(MockNetworkErrorInterceptor.simulateNetworkErrors)
    }
}
