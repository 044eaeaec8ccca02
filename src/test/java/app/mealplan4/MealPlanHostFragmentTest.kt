package app.mealplan4

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.entity.UserEntity
import app.meal.MealPlanConfig
import app.mealplan2.PrefsMealPlanStore
import app.prefs2.CaloriesPreferences
import app.recipes.PrefsFlagWriterTutorial
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsFragment
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.tabs

// The manifest's App builds the components: MainActivity's main tabs host the meal-plan tab's MealPlanHostFragment
// (its Hilt base InjectedFragmentBase injects it through the fragment component), which gets MealPlanViewModel from
// ViewModelC (id 26); its content (the stand-in MealPlanNavHostScreen) draws the plan. The day's plan comes from the
// backend served here (backend.baseUrl, read when App builds its graph, so the App starts after it is set).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HostContext::class])
class MealPlanHostFragmentTest {

    private val asked = CopyOnWriteArrayList<String>()
    private var failures = 0
    private lateinit var controller: ActivityController<MainActivity>

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/meal-plans/7/daily-plans") { exchange ->
            asked += exchange.requestURI.query
            if (failures-- > 0) return@createContext exchange.sendResponseHeaders(500, -1).also { exchange.close() }
            val recipe = """{"id":11,"service_name":"oats","cover":"","cooking_level":"easy","cooking_time":600,"is_saved":false,""" +
                """"name":"${if ("day=1&" in exchange.requestURI.query) "Egg salad" else "Oat bowl"}","serving_name":"bowl","default_serving_size":1,"meal_types":["breakfast"],""" +
                """"nutrients":{"calories":350,"fat":9,"saturated_fat":2,"carbs":50,"sugar":8,"fibre":7,"protein":14,"salt":0.2}}"""
            val body = """[{"daily_plan_id":3,"day":${exchange.requestURI.query.substringAfter("day=").substringBefore("&")},"meal_plan_id":7,"meals":[{"recipe":$recipe,"daily_plan_meal_type":"first_meal","calories_coefficient":1.0}]}]""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/meal-plans") { exchange ->
            val body = ("""[{"id":7,"meal_plan_diet_id":2,"name":"Balanced","service_name":"balanced","color":"#fff","cover":"",""" +
                """"description":"Even days","protein_percent":30,"carbs_percent":40,"fat_percent":30,"calories_lower":1500,""" +
                """"calories_upper":1800,"fasting_plans":["16:8"]}]""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init { printUncaughtExceptions() }

    @After
    fun close() = closeWithBackend(controller, server)

    // With a meal plan applied, the tab shows today's plan: day 0 of plan 7 with its first meal. The meal's recipe is a
    // paid feature: an unpaid user's tap opens the unlock flow, not the recipe.
    @Test
    fun theMealPlanTabShowsTodaysMealsFromTheBackend() {
        val host = openMealPlan()
        idleUntil(controller.get()) { node(host.requireView(), "Fasting plan first meal: Oat bowl") != null }
        assertEquals(listOf("day=0&limit=1"), asked)

        click(node(host.requireView(), "Fasting plan first meal: Oat bowl")!!)
        shadowOf(Looper.getMainLooper()).idle()
        val app: App = ApplicationProvider.getApplicationContext()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(host.parentFragment!!.parentFragmentManager.fragments.none { it is RecipeDetailsFragment })
    }

    // A failed load shows the error with retry; retry starts over from the default state and loads the day again.
    @Test
    fun retryAfterAServerErrorLoadsTheDayAgain() {
        failures = 1
        val host = openMealPlan()
        val retry = ApplicationProvider.getApplicationContext<App>().getString(R.string.action_retry)
        idleUntil(controller.get()) { node(host.requireView(), retry) != null }
        click(node(host.requireView(), retry)!!)
        idleUntil(controller.get()) { node(host.requireView(), "Fasting plan first meal: Oat bowl") != null }

        assertEquals(listOf("day=0&limit=1", "day=0&limit=1"), asked)
        assertEquals(null, node(host.requireView(), retry))
    }

    // A tap on tomorrow selects it (the base's day interaction, DaySwipeAction): its plan loads under the view model's
    // number for it (day 1, counted from today) and its meals show in place of today's.
    @Test
    fun pickingTomorrowShowsItsMeals() {
        val host = openMealPlan()
        idleUntil(controller.get()) { node(host.requireView(), "Fasting plan first meal: Oat bowl") != null }
        val tomorrow = LocalDate.now().plusDays(1)
        click(node(host.requireView(), "${tomorrow.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)} ${tomorrow.dayOfMonth}")!!)
        idleUntil(controller.get()) { node(host.requireView(), "Fasting plan first meal: Egg salad") != null }

        assertEquals(listOf("day=0&limit=1", "day=1&limit=1"), asked)
        assertEquals(null, node(host.requireView(), "Fasting plan first meal: Oat bowl"))
    }

    // The OpenRecipes launch action leaves the force-open-recipes flag set (BottomNavigationFragment): the host view
    // model (ViewModelC id 185) opens the tab on its recipes and clears the flag, so the next visit opens on the plan.
    @Test
    fun theForceOpenRecipesFlagOpensTheRecipesOnce() {
        val app: App = ApplicationProvider.getApplicationContext()
        val prefs = (app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences
        runBlocking { PrefsFlagWriterTutorial(prefs).write(true) }
        val host = openMealPlan()
        idleUntil(controller.get()) { node(host.requireView(), app.getString(R.string.recipe_saved_list_title)) != null }
        idleUntil(controller.get()) { !runBlocking { PrefsFlagWriterTutorial(prefs).read() } }

        assertEquals(false, runBlocking { PrefsFlagWriterTutorial(prefs).read() })
        assertEquals(null, node(host.requireView(), app.getString(R.string.today)))
    }

    // With no plan applied the tab lists the backend's meal plans (MealPlanListViewModel, id 186, for the stored
    // user); a plan's tap opens its details (MealPlanDetailsFragment, its view model id 187), whose apply stores it
    // from today with its first day's meal count and returns to the tab, which then shows the plan's day.
    @Test
    fun applyingAListedPlanShowsItsDays() {
        val host = openMealPlan(applied = false)
        val app: App = ApplicationProvider.getApplicationContext()
        idleUntil(controller.get()) { node(host.requireView(), "Balanced") != null }
        assertEquals(null, node(host.requireView(), app.getString(R.string.today)))

        click(node(host.requireView(), "Balanced")!!)
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        idleUntil(controller.get()) { navHost.childFragmentManager.primaryNavigationFragment?.view?.let { node(it, app.getString(R.string.action_start)) } != null }
        click(node(navHost.childFragmentManager.primaryNavigationFragment!!.requireView(), app.getString(R.string.action_start))!!)
        idleUntil(controller.get()) { tabs(navHost).any { it is MealPlanHostFragment && it.view?.let { v -> node(v, "Fasting plan first meal: Oat bowl") } != null } }
        assertEquals(null, node(tabs(navHost).single { it is MealPlanHostFragment }.requireView(), "Balanced"))

        val prefs = ((app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences)
        assertEquals(MealPlanConfig(7, 2, 1, "Balanced", "balanced", LocalDate.now()), runBlocking { PrefsMealPlanStore(prefs).read() })
    }

    // The profile button beside the tabs (the host's OnProfileClicked, whose MoveToProfile the host fragment handles with
    // action_to_profile) opens the profile over the main tabs.
    @Test
    fun theProfileButtonOpensTheProfile() {
        val host = openMealPlan()
        val profile = { tech.torravel.fastingapp.ui.courses.nodes(host.requireView()).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null } }
        idleUntil(controller.get()) { profile() != null }
        click(profile()!!)

        val navController = (mainHost(controller) as androidx.navigation.fragment.NavHostFragment).navController
        val opened = { runCatching { navController.getBackStackEntry(R.id.profile) }.isSuccess }
        idleUntil { opened() }
        assertTrue(opened())
    }

    // A plan applied four weeks ago is due for renewal (RenewMealPlanViewModel, ViewModelC id 268): the plan tab shows the
    // renewal with the plan's title in place of its days; cancel drops the plan, and the tab lists the plans again.
    @Test
    fun aPlanAppliedFourWeeksAgoAsksForRenewalWhoseCancelListsThePlans() {
        val host = openMealPlan(appliedAt = LocalDate.now().minusDays(28))
        val app: App = ApplicationProvider.getApplicationContext()
        idleUntil(controller.get()) { node(host.requireView(), app.getString(R.string.meal_plan_renew_title, "Balanced")) != null }
        assertEquals(null, node(host.requireView(), app.getString(R.string.today)))

        click(node(host.requireView(), app.getString(R.string.cancel))!!)
        idleUntil(controller.get()) { node(host.requireView(), "Balanced") != null }
        val prefs = (app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences
        assertEquals(null, runBlocking { PrefsMealPlanStore(prefs).read() })
    }

    // The tab as the user reaches it (openMealPlanTab), with a plan applied (the user stored too, for one applied before
    // today) or, else, the user stored.
    private fun openMealPlan(applied: Boolean = true, appliedAt: LocalDate = LocalDate.now()): Fragment {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val component = ApplicationProvider.getApplicationContext<App>().componentHolder.generatedComponent() as AppComponent2
        val prefs = component.appPreferences.get() as CaloriesPreferences
        if (applied) runBlocking { PrefsMealPlanStore(prefs).write(MealPlanConfig(7, 2, 3, "Balanced", "balanced", appliedAt)) }
        if (!applied || appliedAt < LocalDate.now()) runBlocking { (component.provider27.get() as PersistenceDatabase).userDao().insert(user()) }
        controller = openMealPlanTab(server.address.port)
        return mealPlanTab(mainHost(controller))
    }

    private fun user() = UserEntity(
        1, null, null, "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, null, 8000, "low", null,
        false, "valid", LocalDate.now(), 2000.0, false, null, 0, null, false, false, false, null, null, null, null, null, false,
    )
}
