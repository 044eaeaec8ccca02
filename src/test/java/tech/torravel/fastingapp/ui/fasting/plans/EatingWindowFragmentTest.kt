package tech.torravel.fastingapp.ui.fasting.plans

import android.os.Bundle
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.common.SharedHelpers
import app.di2.AppComponent2
import app.prefs2.CaloriesPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dagger.hilt.internal.GeneratedComponentManager
import fasteasy.dailyburn.fastingtracker.R
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.main.hostMainGraph

// The manifest's App builds the components; the main graph is shown in a NavHostFragment of a Hilt activity, on the
// plan details, and the eating window opens by action_fasting_to_eating_window with the arguments the dashboard sends
// (SharedHelpers.eatingWindowArgs). Its Hilt base HiltEatingWindowBase is injected through the fragment component and
// ViewModelC gives EatingWindowViewModel (id 99). The stepper moves the window half an hour, Saturday is made a
// treat day, and Set stores the treat days in the app's preferences, sends the new window under key_fasting_plan (the
// dashboard's EatingWindowChanged) and goes back.
@RunWith(RobolectricTestRunner::class)
class EatingWindowFragmentTest {

    @Test
    fun setStoresTheTreatDaysAndSendsTheMovedWindow() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent2

        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val host = hostMainGraph(activity, R.id.fasting_plan_details)
        var result: Bundle? = null
        host.childFragmentManager.setFragmentResultListener("key_fasting_plan", activity) { _, bundle -> result = bundle }
        host.navController.navigate(
            R.id.action_fasting_to_eating_window,
            SharedHelpers.eatingWindowArgs(LocalTime.of(12, 0), LocalTime.of(20, 0), "eating_window__screen__load"),
        )
        host.childFragmentManager.executePendingTransactions()
        val fragment = host.childFragmentManager.fragments.single() as EatingWindowFragment

        fragment.requireView().findViewById<android.view.View>(R.id.iv_stepper_up)!!.performClick()
        fragment.binding.viewTreatDay.binding.tvSaturday.performClick()
        fragment.binding.btnSet.performClick()

        val prefs = component.appPreferences.get() as CaloriesPreferences
        waitFor { host.navController.currentDestination?.id == R.id.fasting_plan_details }
        waitFor { runBlocking { prefs.treatDays.get() } == listOf(DayOfWeek.SATURDAY) }
        assertEquals(LocalTime.of(12, 30), result?.getSerializable("arg_eating_start_start"))
        assertEquals(LocalTime.of(20, 30), result?.getSerializable("arg_eating_end_time"))
    }

    private fun waitFor(done: () -> Boolean) = assertEquals(true, waitUntil(done = done))
}
