package tech.torravel.fastingapp.ui.fasting.plans

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.coroutines.DefaultPlansSeeder
import app.core2.LiteralText
import app.di2.AppComponent2
import app.fasting.plans.OnFastingPlanClicked
import app.fasting4.FastingHelpers
import app.flow.FastingPlansChecker
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dagger.hilt.internal.GeneratedComponentManager
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsFragment
import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsViewModel

// The manifest's App builds the components; the main graph is shown in a NavHostFragment of a Hilt activity,
// opened on the plan details as the dashboard opens them (action_dashboard_to_fasting_protocol). With the default
// plans seeded as MainViewModel does (16:8 selected), change protocol opens the plans list (its Hilt base
// HiltFastingPlansBase is injected through the fragment component, ViewModelC gives FastingPlansViewModel, id 63),
// which lists the plans; choosing one (the click the screen's plan row posts) opens the plan details.
@RunWith(RobolectricTestRunner::class)
class FastingPlansFragmentTest {

    private lateinit var controller: ActivityController<AuthActivity>

    // The plans list is a Compose screen: the activity ends after the test, as MainActivityStartTest explains.
    @After
    fun endTheScreen() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun changeProtocolListsThePlansAndOpensTheChosenOnesDetails() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        runBlocking { DefaultPlansSeeder(component.repository.get() as FastingPlansChecker, FastingHelpers()).seedDefaultPlans(LocalTime.of(11, 0).toNanoOfDay()) }

        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val activity = controller.get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(R.id.fasting_plan_details)
        host.navController.graph = graph
        host.childFragmentManager.executePendingTransactions()
        val details = host.childFragmentManager.fragments.single() as FastingPlanDetailsFragment
        val selected = ViewModelProvider(details)[FastingPlanDetailsViewModel::class.java].selectedFastingPlan
        waitFor { selected.value != null }
        waitFor { details.binding.btnChangeProtocol.performClick() }
        host.childFragmentManager.executePendingTransactions()
        val fragment = host.childFragmentManager.fragments.single() as FastingPlansFragment

        // The plans are collected off the main thread.
        val viewModel = ViewModelProvider(fragment)[FastingPlansViewModel::class.java]
        waitFor { viewModel.state.value.plans.isNotEmpty() }
        val plans = viewModel.state.value.plans.filter { !it.isCustom }
        assertEquals(listOf("12", "14", "16", "18", "20"), plans.map { (it.title as LiteralText).value })

        viewModel.sendEvent(OnFastingPlanClicked(plans.first { it.fastingDuration == 18 }))
        waitFor { host.navController.currentDestination?.id == R.id.fasting_plan_details }
        host.childFragmentManager.executePendingTransactions()
        assertEquals(FastingPlanDetailsFragment::class.java, host.childFragmentManager.fragments.single().javaClass)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, done())
    }
}
