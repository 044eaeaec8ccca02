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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import tech.torravel.fastingapp.ui.courses.texts
import tech.torravel.fastingapp.ui.courses.waitUntil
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
import tech.torravel.fastingapp.ui.fasting.plans.duration.FastingDurationDialog
import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewFragment
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.hostMainGraph

// The manifest's App builds the components; the main graph is shown in a NavHostFragment of a Hilt activity,
// opened on the plan details as the dashboard opens them (action_dashboard_to_fasting_protocol). With the default
// plans seeded as MainViewModel does (16:8 selected), change protocol opens the plans list (its Hilt base
// HiltFastingPlansBase is injected through the fragment component, ViewModelC gives FastingPlansViewModel, id 63),
// which lists the plans; choosing one (the click the screen's plan row posts) opens its preview, and a custom plan
// the duration dialog (its Hilt base injects the analytics tracker through the fragment component). The details show
// the selected plan's title, description and eating window, and no treat days.
@RunWith(RobolectricTestRunner::class)
class FastingPlansFragmentTest {

    private lateinit var controller: ActivityController<AuthActivity>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun changeProtocolListsThePlansAndTheChosenOneIsPreviewedAndSelected() {
        val (host, viewModel) = openThePlans()
        val plans = viewModel.state.value.plans.filter { !it.isCustom }
        assertEquals(listOf("12", "14", "16", "18", "20"), plans.map { (it.title as LiteralText).value })
        // The screen draws each plan, and the custom plans as one row.
        val screen = host.childFragmentManager.fragments.single().requireView()
        waitFor { texts(screen).any { it.startsWith("20 ") } }
        assertEquals(1, texts(screen).count { it.startsWith("10-23 ") })

        // Choosing 18 opens its preview (action_fasting_plans_to_details with arg_fasting_plan; ViewModelC gives
        // FastingPlanPreviewViewModel, id 128), which shows the plan (ViewStateCollector kind 14).
        viewModel.sendEvent(OnFastingPlanClicked(plans.first { it.fastingDuration == 18 }))
        waitFor { host.navController.currentDestination?.id == R.id.fasting_plan_preview }
        host.childFragmentManager.executePendingTransactions()
        val preview = host.childFragmentManager.fragments.single() as FastingPlanPreviewFragment
        val app: App = ApplicationProvider.getApplicationContext()
        waitFor { preview.binding.tvPlan.text.toString() == app.getString(R.string.plan_onboarding_fasting_plan, 18, 6) }

        // Choose plan (ClickDispatcher kind 2) selects it and goes back past the list to the details.
        preview.binding.btnChoosePlan.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.fasting_plan_details }
        waitFor { selectedHours() == 18 }
    }

    @Test
    fun aCustomPlanOpensTheDurationPickerAndSavingSelectsThePickedHours() {
        val (host, viewModel) = openThePlans()
        // The custom 20-hour row opens the duration dialog on 20 (EffectFunction's plans variant,
        // action_fasting_plans_to_fasting_duration with arg_fasting_time).
        viewModel.sendEvent(OnFastingPlanClicked(viewModel.state.value.plans.first { it.isCustom && it.fastingDuration == 20 }))
        waitFor { host.navController.currentDestination?.id == R.id.fasting_duration }
        host.childFragmentManager.executePendingTransactions()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<FastingDurationDialog>().single()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        // Save (DurationPickerClickListener) sends the hours to the list, whose view model selects that plan.
        dialog.requireDialog().findViewById<android.view.View>(R.id.btn_save)!!.performClick()
        waitFor { selectedHours() == 20 }
        waitFor { host.navController.currentDestination?.id == R.id.fasting_plans }
    }

    @Test
    fun theDetailsShowTheSelectedPlan() {
        // PlanDetailsFlowJob hands the selected 16:8 plan to PlanDetailsCollector: its title, description and
        // eating window (11:00 to 19:00, as seeded) are shown; the eating window opens its editor.
        val details = openTheDetails()
        val app: App = ApplicationProvider.getApplicationContext()
        waitFor { details.binding.tvPlan.text.toString() == app.getString(R.string.plan_onboarding_fasting_plan, 16, 8) }
        assertEquals(app.getString(R.string.fasting_plan_description_16), details.binding.tvSubtitle.text.toString())
        assertEquals("11:00 AM - 7:00 PM", details.binding.viewMySchedule.eatingWindowText)
        // No treat days are stored yet (EatingWindowFlowJob hands on the unset preference): their line is hidden.
        waitFor { details.binding.viewMySchedule.binding.tvTreatDays.visibility == android.view.View.GONE }
        // Tapping it opens its editor (ActionRunner kind 1).
        details.binding.viewMySchedule.binding.container.performClick()
        waitFor { (details.parentFragment as NavHostFragment).navController.currentDestination?.id == R.id.eating_window }
    }

    private fun selectedHours() = runBlocking {
        val component = (ApplicationProvider.getApplicationContext<App>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        AppComponent2.createPlanStore(component).getAllFastingPlansFlow().first().fastingWindow
    }

    // Opens the plans list as the user does: the plan details (as the dashboard opens them), then change protocol.
    private fun openThePlans(): Pair<NavHostFragment, FastingPlansViewModel> {
        val details = openTheDetails()
        val host = details.parentFragment as NavHostFragment
        waitFor { details.binding.btnChangeProtocol.hasOnClickListeners() }
        details.binding.btnChangeProtocol.performClick()
        host.childFragmentManager.executePendingTransactions()
        val fragment = host.childFragmentManager.fragments.single() as FastingPlansFragment

        // The plans are collected off the main thread.
        val viewModel = ViewModelProvider(fragment)[FastingPlansViewModel::class.java]
        waitFor { viewModel.state.value.plans.isNotEmpty() }
        return host to viewModel
    }

    private fun openTheDetails(): FastingPlanDetailsFragment {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        runBlocking { DefaultPlansSeeder(component.repository.get() as FastingPlansChecker, FastingHelpers()).seedDefaultPlans(LocalTime.of(11, 0).toNanoOfDay()) }

        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val activity = controller.get()
        val host = hostMainGraph(activity, R.id.fasting_plan_details)
        val details = host.childFragmentManager.fragments.single() as FastingPlanDetailsFragment
        val selected = ViewModelProvider(details)[FastingPlanDetailsViewModel::class.java].selectedFastingPlan
        waitFor { selected.value != null }
        return details
    }

    private fun waitFor(done: () -> Boolean) = assertEquals(true, waitUntil(done = done))
}
