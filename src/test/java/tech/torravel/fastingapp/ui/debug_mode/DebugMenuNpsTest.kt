/*
 * Seeds the NPS period through the app graph's prefManager and builds DebugMenuViewModel from
 * ViewModelC's provider inside a local ViewModelStore. It then polls insightsStringFlow for that
 * period as text, before and after resetNpsState.
 */
package tech.torravel.fastingapp.ui.debug_mode

import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.di2.ViewModelC
import kotlinx.coroutines.runBlocking
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.fastingapp.App

// The debug menu's NPS item (DebugMenuViewModel, ViewModelC id 230) over the app's one NPS store, the one the survey
// and the dashboard use: Times presented shows the stored period, and Reset to default clears it.
@RunWith(RobolectricTestRunner::class)
class DebugMenuNpsTest {

    @Test
    fun timesPresentedShowsTheStoredPeriodAndResetClearsIt() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val component = app.componentHolder.generatedComponent() as AppComponent2
        val nps = AppComponent2.createNotificationUseCase(component).prefManager
        // The period 3 is written under runBlocking, so it is stored before the view model is
        // created.
        runBlocking { nps.period.value.set(3) }
        val store = ViewModelStore()
        val provider = ViewModelC(component, SavedStateHandle()).debugMenuViewModelProvider
        // The factory returns the provider's instance, so this store owns the view model and
        // clears it at the end.
        val menu = ViewModelProvider(store, viewModelFactory { initializer { provider.get() as DebugMenuViewModel } })[DebugMenuViewModel::class.java]

        // The flow updates asynchronously, so the test polls before asserting; the period 3 shows
        // as the string "3".
        waitUntil { menu.insightsStringFlow().value == "3" }
        assertEquals("3", menu.insightsStringFlow().value)
        menu.resetNpsState()
        waitUntil { menu.insightsStringFlow().value == "0" }
        assertEquals("0", menu.insightsStringFlow().value)
        store.clear()
    }
}
