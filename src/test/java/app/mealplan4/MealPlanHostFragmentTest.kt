package app.mealplan4

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel

// The manifest's App builds the components: a Hilt activity of the app hosts the meal-plan tab's fragment, its Hilt
// base InjectedFragmentBase injects it through the fragment component and ViewModelC gives it MealPlanViewModel
// (id 26), which loads the plan's week from the current date flow.
@RunWith(RobolectricTestRunner::class)
class MealPlanHostFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    // Crashlytics hands an uncaught exception on to the process's handler and ends the process when there is none
    // (the JVM has none): this one prints it as the JVM does.
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    @Test
    fun withoutASelectedFastingPlanTheMealPlanShowsItsErrorInsteadOfTheSpinner() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // As the manifest's FirebaseInitializer does at process start: a failed load is recorded to Crashlytics.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val fragment = MealPlanHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment)[MealPlanViewModel::class.java]

        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.state.value.errorMessageRes == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val state = viewModel.state.value
        // The week of plan days is built from today, then the day's plan fails: the fresh database has no fasting plan.
        assertEquals(7, state.weekList.sumOf { week -> week.daysOfWeek.values.count { it.isAvailable } })
        assertFalse(state.isLoading)
        assertEquals(R.string.server_error_message, state.errorMessageRes)
    }
}
