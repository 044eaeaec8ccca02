/*
 * Seeds a fast that began two hours ago and opens MainActivity on the fasting deeplink. It then
 * waits until the activity's QuasaBexViewModel reaches Bound and checks that the bound status is a
 * started fast. HostContext is installed as a shadow for this test.
 */
package tech.torravel.fastingapp.services.fasting

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeeplinkAction
import app.fasting.Bound
import fasting.FastingStatus
import host.HostContext
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.openMainActivity

// MainActivity's ServiceConnector binds QuasaBex (Robolectric hands out the binder of one it created); the service's
// fasting state reaches QuasaBexViewModel as OnFastingStateUpdated, which becomes its Bound state (what body status
// follows).
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class QuasaBexBindingTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun theBoundServicesRunningFastBecomesTheBoundState() {
        // Written to the fasting preferences file before the activity opens; commit is
        // synchronous, so the bound service finds the start time when it reads it.
        app.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE).edit()
            .putString("pref_start_time", LocalDateTime.now().minusHours(2).toString()).commit()
        controller = openMainActivity(DeeplinkAction.OpenFasting)
        // A lambda, so every call reads the view model's current state rather than a copy taken
        // once.
        val state = { controller.get().quasaBexViewModel.state.value }
        // Idles until the binding has delivered the service's state and the view model has turned
        // it into Bound.
        idleUntil { state() is Bound }

        assertEquals(FastingStatus.FAST_STARTED, (state() as Bound).status)
    }
}
