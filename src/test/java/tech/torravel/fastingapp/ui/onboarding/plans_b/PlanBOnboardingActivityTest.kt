package tech.torravel.fastingapp.ui.onboarding.plans_b

import analytics.ProviderType
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsProvider
import app.di2.AppComponent2
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import app.flow.jsonServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import app.entity.UserEntity
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment
import tech.torravel.fastingapp.ui.fasting.plans.FastingPlansFragment
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.plans_b.familiarirty.FastingFamiliarityBFragment
import tech.torravel.fastingapp.ui.onboarding.plans_b.ready_to_begin.ReadyToBeginFragment
import tech.torravel.fastingapp.ui.onboarding.plans_b.recommended_plan.RecommendedPlanFragment
import tech.torravel.fastingapp.ui.onboarding.plans_b.welcome.WelcomeFragment
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

// The plan onboarding B as the OnboardingType B switch opens it (PlanBOnboardingActivity.IntentFactory with the plan
// flow; the switch stands only in the left-out DebugMenuInitializerDraft), through the manifest's App: its activity component injects it, ViewModelC gives it OnboardingViewModel
// and PlanBViewModel (id 170), the flow's steps are OnboardingIntro's screens in plan_b_onboarding_nav_graph, each
// screen's Next effect opens the flow's next screen, and the flow's end opens MainActivity.
@RunWith(RobolectricTestRunner::class)
class PlanBOnboardingActivityTest {

    private val flow = ZenletoFlowMapper(ScreenDataMapper()).map(
        ZenletoFlowApiModel(
            "plan_flow",
            listOf("internal_welcome", "internal_familiarity", "internal_fasting_plan", "internal_ready_to_begin").map { ScreenDataApiModel(it) },
        ),
    )
    private val app: App = ApplicationProvider.getApplicationContext()
    private val component get() = app.componentHolder.generatedComponent() as AppComponent2
    private lateinit var controller: ActivityController<PlanBOnboardingActivity>

    @After
    fun endTheScreen() {
        if (::controller.isInitialized) controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    companion object {
        // The level is saved on the backend (PATCH user), which answers with the user.
        private val server = jsonServer("/" to """{"user_id":1,"name":"Ann","email":"ann@example.com","gender":"female","diet":"keto","age":30,"units":"metric",
                    "height":170.0,"start_weight":80.0,"target_weight":70.0,"weight":80.0,"goal":"lose","daily_step_goal":8000,
                    "activity_level":"low","is_paid":false,"validation_status":"valid","created_at":"2026-01-02 10:00:00",
                    "hydration_goal_ml":2000.0,"user_has_password_set":false,"consent_marketing":false,"platform":1,
                    "is_donation_main_screen_enabled":false,"is_donation_user_profile_enabled":false,"guides_purchased":false}""")

        // The backend's client is built once with the address it finds then, so the address is set before any test.
        @JvmStatic @BeforeClass
        fun serveTheBackend() {
            System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic @AfterClass
        fun stopTheBackend() {
            server.stop(0)
            System.clearProperty("backend.baseUrl")
        }
    }

    private fun start(units: String): PlanBOnboardingActivity {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        runBlocking {
            (component.provider27.get() as PersistenceDatabase).userDao().insert(UserEntity(
                1, null, null, "male", "none", 30, units, 180.0, 80.0, 75.0, 80.0, null, 10000, "moderate", null,
                false, "valid", LocalDate.now(), 2000.0, false, null, 0, null, false, false, false, null, null, null, null, null, false,
            ))
        }
        controller = Robolectric.buildActivity(PlanBOnboardingActivity::class.java, PlanBOnboardingActivity.IntentFactory.createIntent(app, flow)).setup()
        return controller.get()
    }

    // The walk in the flow's order: the welcome's continue, the level (saved, then the flow moves on), the recommended
    // plan (the level's default of the stored plans: 16:8 for an intermediate), its continue, which selects that plan,
    // and the ready-to-begin continue ends the flow: MainActivity opens.
    @Test
    fun walksFromTheWelcomeToMainWithTheLevelsPlanSelected() {
        val activity = start("metric")
        tap<WelcomeFragment>(activity, "Continue")
        tap<FastingFamiliarityBFragment>(activity, app.getString(R.string.fasting_plans_intermediate))
        val plan = screen<RecommendedPlanFragment>(activity)
        // The state starts at 16:8 before the plan is calculated, so the calculated weight marks the plan as loaded.
        val state = ViewModelProvider(activity)[PlanBViewModel::class.java].state
        val protocol = app.getString(R.string.plan_b_recommended_plan_fasting_protocol, 16, 8)
        idleUntil(activity) { state.value.weightDisplayValue != 0 && node(plan.requireView(), protocol) != null }
        tap<RecommendedPlanFragment>(activity, "Continue")
        tap<ReadyToBeginFragment>(activity, "Continue")

        var started: android.content.Intent? = null
        idleUntil(activity) { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        val selected = runBlocking { component.createAllPlansFlowInteractor().getFastingPlans().first().single { it.isSelected } }
        assertEquals(16 to 8, selected.fastingWindow to selected.eatingWindow)
    }

    // An imperial user's weight is shown in pounds (80 kg is about 176.4 lb), and an advanced level gets its own
    // default plan, 20:4.
    @Test
    fun anImperialAdvancedUserGetsPoundsAndTheAdvancedPlan() {
        val activity = start("imperial")
        tap<WelcomeFragment>(activity, "Continue")
        tap<FastingFamiliarityBFragment>(activity, app.getString(R.string.fasting_plans_advanced))
        screen<RecommendedPlanFragment>(activity)
        val state = ViewModelProvider(activity)[PlanBViewModel::class.java].state
        idleUntil(activity) { state.value.weightDisplayValue != 0 }

        assertEquals(R.string.lb, state.value.weightDisplayValue)
        assertEquals(176.4f, state.value.weight, 0.05f)
        assertEquals(20 to 4, state.value.fastingHours to state.value.eatingHours)
    }

    // The eating window row (EditEating) opens the eating window screen with the shown window; a half-hour step and
    // Set send the moved window back under key_fasting_plan, and the plan is calculated again from the new start.
    @Test
    fun theEatingWindowRowMovesTheShownWindow() {
        val activity = start("metric")
        tap<WelcomeFragment>(activity, "Continue")
        tap<FastingFamiliarityBFragment>(activity, app.getString(R.string.fasting_plans_intermediate))
        screen<RecommendedPlanFragment>(activity)
        val state = ViewModelProvider(activity)[PlanBViewModel::class.java].state
        idleUntil(activity) { state.value.weightDisplayValue != 0 }
        val shown = state.value.fastingStart
        tap<RecommendedPlanFragment>(activity, "$shown - ${state.value.eatingStart}")
        val window = screen<EatingWindowFragment>(activity)
        window.requireView().findViewById<android.view.View>(R.id.iv_stepper_up)!!.performClick()
        window.binding.btnSet.performClick()

        screen<RecommendedPlanFragment>(activity)
        idleUntil(activity) { state.value.fastingStart == shown.plusMinutes(30) }
        assertEquals(shown.plusMinutes(30).plusHours(16), state.value.eatingStart)
    }

    // The protocol row (EditFasting) opens the fasting plans with open_from "internal", which the plans screen reads
    // back for its load event (fasting_protocols, context "internal").
    @Test
    fun theProtocolRowOpensThePlansFromTheOnboarding() {
        val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>?>>()
        app.analyticsTracker.analyticsManager.allowedUserProperties = setOf(object : AnalyticsProvider {
            override val providerType = ProviderType.FIREBASE
            override fun setUserId(userId: String) {}
            override fun trackEvent(eventName: String, params: Map<String, Any?>?) { events += eventName to params }
        })
        val activity = start("metric")
        tap<WelcomeFragment>(activity, "Continue")
        tap<FastingFamiliarityBFragment>(activity, app.getString(R.string.fasting_plans_intermediate))
        val state = ViewModelProvider(activity)[PlanBViewModel::class.java].state
        idleUntil(activity) { state.value.weightDisplayValue != 0 }
        tap<RecommendedPlanFragment>(activity, app.getString(R.string.plan_b_recommended_plan_fasting_protocol, 16, 8))

        screen<FastingPlansFragment>(activity)
        val load = "fasting_protocols" to mapOf("context" to "internal")
        idleUntil(activity) { load in events }
        assertEquals(true, load in events)
    }

    private inline fun <reified T : Fragment> screen(activity: PlanBOnboardingActivity): T {
        val shown = { activity.navHostFragment?.childFragmentManager?.primaryNavigationFragment as? T }
        idleUntil(activity) { shown() != null }
        return shown() ?: error("${T::class.simpleName} not shown: ${activity.navHostFragment?.childFragmentManager?.primaryNavigationFragment}")
    }

    private inline fun <reified T : Fragment> tap(activity: PlanBOnboardingActivity, label: String) {
        val fragment = screen<T>(activity)
        idleUntil(activity) { fragment.view?.let { node(it, label) } != null }
        click(node(fragment.requireView(), label) ?: error("$label not on ${T::class.simpleName}"))
    }
}
