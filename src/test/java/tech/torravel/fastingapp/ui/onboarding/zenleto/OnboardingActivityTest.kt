package tech.torravel.fastingapp.ui.onboarding.zenleto

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.fasting.model.Gender
import app.fasting.model.PostMealFeeling
import app.fasting.model.PregnancyStatus
import app.fasting.model.WeightGoal
import app.meal3.OnboardingFlow
import app.meal3.ScreenData
import app.onboarding.flow.OnboardingSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.gender.GenderFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.goals.GoalsFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.meal.MealFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.pregnant.PregnantFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import ui.selector.BaseSelectorFragment
import ui.selector.api.SelectorGroupController

// The manifest's App hosts the activity: its activity component injects it and ViewModelC gives it
// OnboardingViewModel and SignUpViewModel.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingActivityTest {

    // Firebase Messaging as on a device with a push token (the tree has no google-services values to start Firebase).
    @Implements(FirebaseMessaging::class)
    class DeviceToken {
        @Implementation
        fun getToken(): Task<String> = Tasks.forResult("fcm-token")

        companion object {
            @JvmStatic @Implementation
            fun getInstance(): FirebaseMessaging = Shadow.newInstanceOf(FirebaseMessaging::class.java)
        }
    }

    // The backend (backend.baseUrl, read when App builds its graph) keeps each request and answers with the signed-up
    // user and its session token.
    private val requests = CopyOnWriteArrayList<String>()
    @Volatile private var status = 200
    private val backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}"
            val body = """{"user_id":7,"name":"Ann","email":"ann@example.com","gender":"female","diet":"keto","age":30,
                "units":"metric","height":170.0,"start_weight":68.0,"target_weight":60.0,"weight":68.0,"goal":"lose",
                "daily_step_goal":8000,"activity_level":"low","is_paid":false,"validation_status":"valid",
                "created_at":"2026-01-02 10:00:00","hydration_goal_ml":2000.0,"user_has_password_set":false,
                "consent_marketing":false,"platform":1,"is_donation_main_screen_enabled":false,
                "is_donation_user_profile_enabled":false,"guides_purchased":false}""".toByteArray()
            exchange.responseHeaders.add("token", "token-7")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${address.port}/")
    }

    @After
    fun stopTheBackend() {
        backend.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    // The flow as ZenletoFlowLoader maps the server's answer. Every step the tests reach is a real
    // fragment; ob_pregnant (PregnantFragment) is skipped for a male user.
    private val flow: OnboardingFlow = ZenletoFlowMapper(ScreenDataMapper()).map(
        ZenletoFlowApiModel(
            "test_flow",
            listOf("ob_goal", "ob_gender", "ob_pregnant", "ob_water").map { ScreenDataApiModel(it) },
        ),
    )

    private fun startOnboarding(): OnboardingActivity {
        val context: Context = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // As StartActivity's OpenOnboarding effect opens it.
        val intent = OnboardingActivity.generateIntent(context, flow, OnboardingSource, null)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun startsOnTheFlowsFirstStep() {
        val activity = startOnboarding()

        val first = flow.data!![0]
        val entry = activity.navController.value!!.currentBackStackEntry!!
        assertEquals(first.screen.navId, entry.destination.id)
        assertEquals(first, entry.arguments!!.getSerializable("arg_screen", ScreenData::class.java))
        // The shown screen reaches the view model through the destination listener.
        assertEquals(first, activity.viewModel.currentScreen)
    }

    // The first step is the real GoalsFragment: the tap goes through its SelectGroup to
    // SelectGroupPresenter and onOptionSelected, which stores the goal in SignUpViewModel and opens
    // the next step through OnboardingViewModel.openNextScreen and ScreenSelector.
    @Test
    fun answeringTheGoalMovesTheFlowOn() {
        val activity = startOnboarding()
        val goals = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GoalsFragment

        // The user taps the second option, "Maintain weight".
        (goals.controller as SelectorGroupController).groupView().getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WeightGoal.MAINTAIN_WEIGHT, goals.signUpViewModel.currentState.goal)
        assertEquals(flow.data!![1].screen.navId, activity.navController.value!!.currentDestination!!.id)
    }

    // The second step is the real GenderFragment (its Hilt base injects the Pelveno client): a male
    // answer is saved and skips the pregnancy question, so the flow moves on to the water step.
    @Test
    fun aMaleAnswerSkipsThePregnancyQuestion() {
        val activity = startOnboarding()
        val goals = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GoalsFragment
        (goals.controller as SelectorGroupController).groupView().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gender = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GenderFragment

        // The options are male, female, other.
        (gender.controller as SelectorGroupController).groupView().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Gender.MALE, gender.signUpViewModel.currentState.gender)
        assertEquals(flow.data!![3].screen.navId, activity.navController.value!!.currentDestination!!.id)
    }

    // A female answer keeps the pregnancy question: the real PregnantFragment saves its answer in
    // the sign-up state and moves the flow on to the water step.
    @Test
    fun aFemaleAnswerIsAskedAboutPregnancy() {
        val activity = startOnboarding()
        tapOption(activity, 0) // goal: lose weight
        tapOption(activity, 1) // gender: female

        // The options are yes, no.
        val pregnant = tapOption(activity, 1) as PregnantFragment

        assertEquals(PregnancyStatus.NO, pregnant.signUpViewModel.currentState.pregnant)
        assertEquals(flow.data!![3].screen.navId, activity.navController.value!!.currentDestination!!.id)
    }

    // The meal step (the real MealFragment): the option that shows "feel normal" stores FEEL_NORMAL, the answer the
    // sign-up sends as feel_normal.
    @Test
    fun theMealOptionShownAsFeelNormalStoresIt() {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_meal", "ob_water").map { ScreenDataApiModel(it) })).get()
        val meal = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as MealFragment
        val group = (meal.controller as SelectorGroupController).groupView()
        (0 until group.childCount).map { group.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_title)?.text == activity.getString(R.string.meal_feel_normal) }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PostMealFeeling.FEEL_NORMAL, meal.signUpViewModel.currentState.meal)
    }

    // A new user's last step (the real UserFieldFragment, the weight) ends the flow: SignUpViewModel signs the answers
    // up on the backend, sends the device's push token and saves the start weight, and the activity opens what
    // resolveNextStep names, the main tabs (the plan onboarding skipped, as the debug menu's switch does).
    @Test
    @Config(shadows = [DeviceToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
    fun theLastStepSignsTheUserUpAndOpensMain() {
        runBlocking { ApplicationProvider.getApplicationContext<App>().prefManager.isSkipInternalOnboarding.value.set(true) }
        val activity = answerTheLastStep()

        var next: Intent? = null
        idleUntil(activity) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST /sign-up ") && "68" in it })
        assertTrue(requests.toString(), "PUT /user/push-tokens {\"device_id\":\"test-device\",\"push_token\":\"fcm-token\"}" in requests)
        assertTrue(requests.toString(), requests.any { it.startsWith("PATCH /user ") && "\"start_weight\":68.0" in it })
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    // The backend refuses the sign-up of an e-mail that has an account (409): the flow shows the account-exists step.
    @Test
    fun aTakenEmailShowsTheAccountExistsStep() {
        status = 409
        val activity = answerTheLastStep()
        assertTrue(idleUntil(activity) { activity.navController.value!!.currentDestination!!.id == R.id.account_exist })
    }

    // A flow of one step, the weight (the real UserFieldFragment), answered: the flow's end signs the user up.
    private fun answerTheLastStep(): OnboardingActivity {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("ob_weight")))).get()
        val weight = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as UserFieldFragment
        weight.binding.editCurrentValue.setText("68")
        idleUntil(activity) { weight.binding.btnContinue.isEnabled }
        weight.binding.btnContinue.performClick()
        return activity
    }

    private fun tapOption(activity: OnboardingActivity, index: Int): BaseSelectorFragment<*> {
        val screen = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as BaseSelectorFragment<*>
        (screen.controller as SelectorGroupController).groupView().getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }
}
