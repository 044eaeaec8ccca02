package app.dashboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeeplinkAction
import app.fasting.mvi.DataState
import app.shared.AppUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.main.MainActivity

// The manifest's App hosts MainActivity (its start seeds the default plans); the dashboard tab's DashboardFragment (its
// Hilt base injects it through the fragment component) gets DashboardViewModel and the widgets' view models from
// ViewModelC (ids 40-44), and its content combines their states.
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    // Crashlytics hands an uncaught exception on to the process's handler and ends the process when there is none.
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    @Test
    fun theDashboardOpensOnTheStoredRunningFast() {
        // A fast started two hours ago, as the fasting service stores its start.
        app.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE).edit()
            .putString("pref_start_time", LocalDateTime.now().minusHours(2).toString()).commit()

        val dashboard = openDashboard()

        // The timer card's state comes from the stored start and the seeded default plan: a fast is running.
        val until = System.currentTimeMillis() + 10_000
        while ((dashboard.getFastingTimerViewModel().state.value as? DataState)?.isFasting != true && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
        val timer = dashboard.getFastingTimerViewModel().state.value as DataState
        assertTrue(timer.isFasting)
        assertEquals(R.string.fasting_remaining_time, (timer.title as app.core2.ResourceText).resId)
    }

    // Opens the dashboard tab as BottomNavigationFragment's factory makes it (DashboardFragment.newInstance), over the
    // main activity that hosts the tabs.
    private fun openDashboard(): DashboardFragment {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val service = Robolectric.buildService(QuasaBex::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, QuasaBex::class.java), service.onBind(Intent()))
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, AppUtils.createMainIntent(app, null)).setup().get()
        val dashboard = DashboardFragment.newInstance(DeeplinkAction.OpenFasting)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dashboard).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return dashboard
    }
}
