package tech.torravel.fastingapp.ui.recipes.settings

import host.HostContext
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.main.mainHost
import app.mealplan4.mealPlanTab
import app.mealplan4.openMealPlanTab
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.node
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import org.junit.After
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import app.entity.UserEntity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsFragment
import tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsFragment
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsFragment
import tech.torravel.fastingapp.ui.recipes.settings.ingredients_groups.IngredientsGroupsConfigurationsFragment
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.ComposeBigWarningDialog
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import app.mealplan4.click
import app.mealplan4.node

// The meal-plan tab's recipes (MealPlanNavHostScreen) have a settings row: MealPlanHostFragment turns its MoveToSettings
// into action_to_recipes_configurations, which opens RecipesConfigurationsFragment (RecipesConfigurationsViewModel,
// ViewModelC id 117); its diet row opens DietConfigurationsFragment (DietConfigurationsViewModel, id 118) on the stored
// user's diet. A picked diet is saved to the backend's user (backend.baseUrl, a local server); an unsaved pick makes
// back open the save-changes warning, whose confirm drops the pick and leaves.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HostContext::class])
class RecipesConfigurationsFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>

    // Read once the backend's address is set: App builds its graph on first use.
    private val app: App by lazy { ApplicationProvider.getApplicationContext() }

    private val patches = java.util.concurrent.CopyOnWriteArrayList<String>()

    private val puts = java.util.concurrent.CopyOnWriteArrayList<String>()

    private val recipeLoads = java.util.concurrent.atomic.AtomicInteger()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/user/recipes" -> """{"_meta":{"page":1,"per_page":30,"total_items":0,"total_pages":1},"items":[]}""".also { recipeLoads.incrementAndGet() }
                "/ingredients" -> """[{"group_id":3,"group_name":"Dairy","group_service_name":"dairy","position":"1","ingredients":""" +
                    """[{"id":11,"name":"milk","service_name":"milk","tags":[],"cover":""},{"id":12,"name":"cheese","service_name":"cheese","tags":[],"cover":""}]},""" +
                    """{"group_id":4,"group_name":"Grains","group_service_name":"grains","position":"2","ingredients":[{"id":20,"name":"rice","service_name":"rice","tags":[],"cover":""}]}]"""
                "/user/ingredients" -> if (exchange.requestMethod == "PUT") "".also { puts += exchange.requestBody.readBytes().decodeToString() }
                    else """[{"id":20,"name":"rice","service_name":"rice","tags":[],"cover":"","ingredient_group":{"id":4,"name":"Grains","service_name":"grains"}}]"""
                "/allergens" -> """[{"slug":"gluten","name":"Gluten","preview":""},{"slug":"nuts","name":"Nuts","preview":""}]"""
                "/user" -> {
                    patches += exchange.requestBody.readBytes().decodeToString()
                    """{"user_id":1,"name":"Ann","email":"a@b.c","gender":"female","diet":"low_fat","age":30,"units":"metric",""" +
                        """"height":170.0,"start_weight":80.0,"target_weight":70.0,"weight":78.5,"goal":"lose","daily_step_goal":8000,""" +
                        """"activity_level":"low","is_paid":false,"validation_status":"valid","created_at":"2026-01-02 10:00:00",""" +
                        """"hydration_goal_ml":2000.0,"user_has_password_set":true,"consent_marketing":false,"platform":1,""" +
                        """"is_donation_main_screen_enabled":false,"is_donation_user_profile_enabled":false,"guides_purchased":false}"""
                }
                else -> "{}"
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeWithBackend(controller, server)

    @Test
    fun aPickedDietIsSavedAndAnUnsavedOneWarnsBeforeItsReset() {
        val host = openSetting(R.string.recipe_configurations_diet)
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is DietConfigurationsFragment }
        val diet = host.childFragmentManager.fragments.last() as DietConfigurationsFragment
        idleUntil { node(diet, "✓ " + app.getString(R.string.diet_keto)) != null }

        click(diet, app.getString(R.string.diet_low_fat))
        click(diet, app.getString(R.string.action_save))
        // The saved state reaches the screen at its next frame: wait for the save row to go too.
        idleUntil { patches.any { "diet" in it } && !diet.viewModel.state.value.isLoading && node(diet, app.getString(R.string.action_save)) == null }
        assertEquals(listOf("""{"diet":"low_fat"}"""), patches.filter { "diet" in it })
        assertEquals(true, node(diet, "✓ " + app.getString(R.string.diet_low_fat)) != null)
        assertEquals(null, node(diet, app.getString(R.string.action_save)))

        click(diet, app.getString(R.string.diet_keto))
        controller.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is ComposeBigWarningDialog }
        click(host.childFragmentManager.fragments.last(), app.getString(R.string.warning_save_change_right_button))
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is RecipesConfigurationsFragment }
        assertEquals(true, host.childFragmentManager.fragments.last() is RecipesConfigurationsFragment)
        assertEquals(1, patches.count { "diet" in it })
    }

    // The allergies row opens AllergiesConfigurationsFragment (AllergiesConfigurationsViewModel, id 175) on the backend's
    // allergens; a tapped allergy is saved to the backend's user under "allergens", and the screen goes back. The saved
    // setting flags the recipes for an update: back on the meal-plan tab, its resume (ScreenResumed) loads them again.
    @Test
    fun aPickedAllergyIsSavedToTheProfileAndTheRecipesLoadAgain() {
        val host = openSetting(R.string.recipe_configurations_allergies)
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is AllergiesConfigurationsFragment }
        val allergies = host.childFragmentManager.fragments.last() as AllergiesConfigurationsFragment
        // The view model loads when made and again when its content is first drawn: a pick waits for both loads.
        idleUntil { node(allergies, "Nuts") != null && allergies.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }

        click(allergies, "Nuts")
        click(allergies, app.getString(R.string.action_save))
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is RecipesConfigurationsFragment }
        assertEquals(listOf("""{"allergens":["Nuts"]}"""), patches.filter { "allergens" in it })
        val loads = recipeLoads.get()

        controller.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { recipeLoads.get() > loads }
        assertEquals(loads + 1, recipeLoads.get())
    }

    // The ingredients row opens IngredientsGroupsConfigurationsFragment on the backend's groups (IngredientsConfigurationsViewModel,
    // id 176, shared with the group's screen); a group opens IngredientsConfigurationsFragment, and a marked ingredient
    // is saved as the user's ingredients, together with those the user already has in other groups.
    @Test
    fun aMarkedIngredientIsSavedWithTheUsersOtherIngredients() {
        val host = openSetting(R.string.recipe_configurations_ingredients)
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is IngredientsGroupsConfigurationsFragment }
        idleUntil { node(host.childFragmentManager.fragments.last(), "Grains: Rice") != null }
        click(host.childFragmentManager.fragments.last(), "Dairy:")
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is IngredientsConfigurationsFragment }
        val ingredients = host.childFragmentManager.fragments.last()

        click(ingredients, "Milk")
        click(ingredients, app.getString(R.string.action_save))
        idleUntil { puts.isNotEmpty() }
        assertEquals(listOf("[11,20]"), puts)
    }

    private fun user() = UserEntity(
        1, null, null, "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, null, 8000, "low", null,
        false, "valid", LocalDate.now(), 2000.0, false, null, 0, null, false, false, false, null, null, null, null, null, false,
    )

    // For a stored user: the meal-plan tab (openMealPlanTab), its recipes row, the recipes' settings (⚙), then the
    // settings' row named row.
    private fun openSetting(row: Int): Fragment {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val component = app.componentHolder.generatedComponent() as app.di2.AppComponent2
        runBlocking { (component.provider27.get() as PersistenceDatabase).userDao().insert(user()) }
        controller = openMealPlanTab(server.address.port)
        val host = mainHost(controller)
        click(tab(host), app.getString(R.string.nav_recipes))
        click(tab(host), "⚙")
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is RecipesConfigurationsFragment }
        click(host.childFragmentManager.fragments.last(), app.getString(row))
        return host
    }

    private fun tab(host: Fragment) = mealPlanTab(host)

    // Waits as the course tests do: each round asks the Compose roots for a layout (Robolectric draws nothing).
    private fun idleUntil(done: () -> Boolean) = idleUntil(controller.get(), done)
}
