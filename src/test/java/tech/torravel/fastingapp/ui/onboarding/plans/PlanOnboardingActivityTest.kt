package tech.torravel.fastingapp.ui.onboarding.plans

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.meal3.OnboardingFlow
import app.prefs2.CaloriesPreferences
import app.prefs.ext.setValue
import app.shared.AppUtils
import app.sync3.DashboardTutorialProperty
import android.content.Intent
import tech.torravel.fastingapp.ui.start.StartActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import coroutine.GetNeedToShowOnBoardingPlanInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.await
import tech.torravel.fastingapp.ui.courses.clickText
import tech.torravel.fastingapp.ui.courses.texts
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.setUpDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import app.flow.jsonServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.plans.choose_plan.ChoosePlanFragment
import tech.torravel.fastingapp.ui.onboarding.plans.familiarity.FastingFamiliarityCFragment
import tech.torravel.fastingapp.ui.onboarding.plans.in_app_coach.InAppCoachFragment
import tech.torravel.fastingapp.ui.onboarding.plans.intro_video.IntroVideoFragment
import tech.torravel.fastingapp.ui.onboarding.plans.recommended_plan.RecommendedPlanFragment
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

// The plan onboarding as StartActivity's OpenPlanOnboarding opens it (AppUtils.createPlanOnboardingIntent), through
// the manifest's App: its activity component injects it, ViewModelC gives it OnboardingViewModel and PlanViewModel (id
// 132), the flow's steps are OnboardingIntro's screens in plan_onboarding_nav_graph, and each screen's effects go through
// EffectHandlerAdapter kinds 5-9 to the flow's next screen; the flow's end opens MainActivity.
@RunWith(RobolectricTestRunner::class)
class PlanOnboardingActivityTest {

    private val flow: OnboardingFlow = ZenletoFlowMapper(ScreenDataMapper()).map(
        ZenletoFlowApiModel(
            "plan_flow",
            listOf("intro_video", "internal_familiarity_c", "internal_fasting_plan_c", "internal_fasting_plan", "in_app_coach")
                .map { ScreenDataApiModel(it) },
        ),
    )
    private lateinit var controller: ActivityController<PlanOnboardingActivity>
    private val app: App = ApplicationProvider.getApplicationContext()
    private val component get() = app.componentHolder.generatedComponent() as AppComponent2

    @After
    fun endTheScreen() {
        if (::controller.isInitialized) controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    private fun start(): PlanOnboardingActivity {
        setUpDevice(app)
        controller = Robolectric.buildActivity(PlanOnboardingActivity::class.java, AppUtils.createPlanOnboardingIntent(app, flow, null)).setup()
        return controller.get()
    }

    // A signed-in user who has not had the plan onboarding yet: StartActivity loads the plan flow (served here through
    // zenleto.baseUrl; the fetch carries the user's token, by which the server tells it from the questionnaire's) and
    // opens PlanOnboardingActivity with it, which starts on the flow's first screen.
    @Test
    fun startOpensThePlanOnboardingWithTheLoadedFlow() {
        val tokens = java.util.concurrent.CopyOnWriteArrayList<String?>()
        val server = jsonServer().apply {
            createContext("/get-flow") { exchange ->
                tokens += exchange.requestHeaders.getFirst("token")
                val body = """{"flow_name":"plan_flow","data":[{"identifier":"intro_video"},{"identifier":"in_app_coach"}]}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }
        System.setProperty("zenleto.baseUrl", "http://127.0.0.1:${server.address.port}/")
        try {
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
            runBlocking { (component.appPreferences.get() as CaloriesPreferences).authToken.setValue("token") }
            val startController = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
            val next = await { shadowOf(startController.get()).nextStartedActivity }
            // StartActivity's content is a Compose screen: it ends before the next one starts (see MainActivityStartTest).
            closeScreen(startController)
            assertEquals(PlanOnboardingActivity::class.java.name, next?.component?.className)
            controller = Robolectric.buildActivity(PlanOnboardingActivity::class.java, next).setup()
            screen<IntroVideoFragment>(controller.get())
            assertEquals(listOf("token"), tokens.distinct())
        } finally {
            server.stop(0)
            System.clearProperty("zenleto.baseUrl")
        }
    }

    // The intro video screen, shown, has the view model ready the player (PlayerHolder builds it from the app's context)
    // with the video the remote config names (video_intro); its continue goes on to the level step and releases it.
    @Test
    fun theIntroVideoHoldsTheConfiguredVideoUntilContinue() {
        val url = "http://127.0.0.1/intro.mp4"
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("video_intro" to """{"variant":"A","video_id":"intro","video_url":"$url","video_preview":""}"""),
        )
        try {
            val activity = start()
            val intro = screen<IntroVideoFragment>(activity)
            val player = await { activity.viewModelLazy.value.state.value.player }
            assertEquals(url, player?.currentMediaItem?.localConfiguration?.uri?.toString())
            tap(intro, "Continue")
            screen<FastingFamiliarityCFragment>(activity)
            assertNotNull(await { player!!.isReleased.takeIf { it } })
        } finally {
            FirebaseRemoteConfig.getInstance().reset()
        }
    }

    // The walk in the graph's order: the intro video's continue, the level (its stored plans load and the flow moves
    // on; with the in-app coach on, any level but advanced skips the coach's screen), the plan picker (it starts on the
    // level's default plan, 16:8 of the intermediate plans; the page the user taps instead is the chosen one), the
    // get-ready continue, which selects that plan, and MainActivity opens with the plan onboarding done and the
    // dashboard's product tour due.
    @Test
    fun walksFromTheIntroVideoToMainWithTheTappedPlanSelected() {
        val activity = start()
        tap(screen<IntroVideoFragment>(activity), "Continue")
        tap(screen<FastingFamiliarityCFragment>(activity), "intermediate")
        val choose = screen<ChoosePlanFragment>(activity)
        assertNotNull(await { texts(choose.requireView()).takeIf { "16:8 *" in it } })
        tap(choose, "18:6")
        assertNotNull(await { texts(choose.requireView()).takeIf { "18:6 *" in it } })
        tap(choose, "Continue")
        tap(screen<RecommendedPlanFragment>(activity), "Continue")

        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        assertEquals(18 to 6, await { selectedPlan().takeIf { it == 18 to 6 } })
        val prefs = component.appPreferences.get() as CaloriesPreferences
        // The flow's end clears the plan onboarding's flag and sets the tour's, in the view model's scope while Main starts.
        assertEquals(false, await { runBlocking { GetNeedToShowOnBoardingPlanInteractor(prefs)() }.takeIf { !it } })
        assertEquals(true, await { runBlocking { DashboardTutorialProperty(prefs).read() }.takeIf { it } })
    }

    // With the in-app coach on, an advanced user gets the coach's screen after the plan; its get started ends the flow.
    @Test
    fun anAdvancedUserMeetsTheCoachBeforeMain() {
        val activity = start()
        tap(screen<IntroVideoFragment>(activity), "Continue")
        tap(screen<FastingFamiliarityCFragment>(activity), "advanced")
        tap(screen<ChoosePlanFragment>(activity), "Continue")
        tap(screen<RecommendedPlanFragment>(activity), "Continue")
        tap(screen<InAppCoachFragment>(activity), "Get started")

        assertEquals(MainActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }?.component?.className)
    }

    private fun selectedPlan(): Pair<Int, Int> =
        runBlocking { component.createAllPlansFlowInteractor().getFastingPlans().first().single { it.isSelected } }
            .let { it.fastingWindow to it.eatingWindow }

    private inline fun <reified T : Fragment> screen(activity: PlanOnboardingActivity): T =
        await { activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as? T }
            ?: error("${T::class.simpleName} not shown: ${activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment}")

    private fun tap(fragment: Fragment, label: String) = clickText(fragment.requireView(), label)
}
