package tech.torravel.fastingapp.ui.recipes.details

import host.HostContext
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.main.mainHost
import app.mealplan4.mealPlanTab
import app.mealplan4.openMealPlanTab
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.node
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListFragment
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import app.mealplan4.click
import app.mealplan4.node

// The meal-plan tab's recipes (MealPlanHostFragment's content with RecipeListViewModel from ViewModelC, id 115) load a
// page of the selected meal type from the backend (backend.baseUrl, a local server; read when App builds its graph). A
// recipe is a paid feature: an unpaid user's tap opens the unlock flow; a paid user (the subscriptions backend grants a
// feature) gets RecipeDetailsFragment (RecipeDetailsViewModel, id 114), which loads the recipe's ingredients and steps
// and saves it at the backend; the saved recipes list unsaves.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HostContext::class])
class RecipeDetailsFragmentTest {

    private val asked = CopyOnWriteArrayList<String>()
    private lateinit var controller: ActivityController<MainActivity>

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        val recipe = """"id":5,"service_name":"oats","cover":"","cooking_level":"easy","cooking_time":600,"is_saved":false,""" +
            """"name":"Oat bowl","serving_name":"bowl","default_serving_size":1,"meal_types":["breakfast"],""" +
            """"nutrients":{"calories":350,"fat":9,"saturated_fat":2,"carbs":50,"sugar":8,"fibre":7,"protein":14,"salt":0.2}"""
        createContext("/") { exchange ->
            asked += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestURI.query ?: exchange.requestBody.readBytes().decodeToString()}"
            val body = when (exchange.requestURI.path) {
                "/user/recipes" -> """{"_meta":{"page":1,"per_page":30,"total_items":1,"total_pages":1},"items":[{$recipe}]}"""
                "/recipes/5" -> """{$recipe,"form":"bowl","serving_count":1.0,"serving_weight":250.0,"updated_at":"2024-01-01",""" +
                    """"steps":[{"position":0,"text":"Boil the oats"}],""" +
                    """"ingredients":[{"id":1,"name":"oats","measure":"g","measure_name":"g","quantity":60.4,"is_optional":false,"alternatives":[]}]}"""
                "/user/recipes/saved" -> if (exchange.requestMethod == "GET") "[{$recipe}]" else ""
                else -> """{"features":["main"]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeWithBackend(controller, server)

    @Test
    fun anUnpaidUsersRecipeTapOpensTheUnlockFlow() {
        val host = openRecipes()
        click(tab(host), "Oat bowl")

        val started = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, started?.component?.className)
        assertTrue(host.childFragmentManager.fragments.none { it is RecipeDetailsFragment })
    }

    @Test
    fun aPaidUserOpensTheRecipesDetailsAndSavesIt() {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val component = app.componentHolder.generatedComponent() as app.di2.AppComponent2
        try { kotlinx.coroutines.runBlocking { (component.smClient.get() as app.account.SmClient).syncUserFeatures() } } finally { System.clearProperty("subscriptions.baseUrl") }
        val host = openRecipes()
        click(tab(host), "Oat bowl")
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is RecipeDetailsFragment }
        val details = host.childFragmentManager.fragments.last() as RecipeDetailsFragment
        idleUntil { details.viewModel.state.value.steps.isNotEmpty() }

        // The ingredient's 60.4 g for one serving reads as whole grams; the step is numbered from 01.
        assertEquals(listOf("oats" to 60.0), details.viewModel.state.value.ingredients.map { it.name.lowercase() to it.quantity })
        assertEquals("01", details.viewModel.state.value.steps.single().position)

        click(details, app.getString(R.string.action_save))
        idleUntil { asked.any { it.startsWith("PUT") } && details.viewModel.state.value.recipe.isSaved }
        assertEquals(listOf("PUT /user/recipes/saved [5]"), asked.filter { it.startsWith("PUT") })
        assertTrue(details.viewModel.state.value.recipe.isSaved)
    }

    // The recipes tab's saved-recipes row opens SavedRecipeListFragment (SavedRecipeListViewModel, id 116) with the
    // backend's saved recipes; unsaving one sends it to the backend and takes it off the list.
    @Test
    fun theSavedRecipesListUnsavesARecipe() {
        val host = openRecipes()
        click(tab(host), ApplicationProvider.getApplicationContext<App>().getString(R.string.recipe_saved_list_title))
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is SavedRecipeListFragment }
        val saved = host.childFragmentManager.fragments.last() as SavedRecipeListFragment
        click(saved, "✕")
        idleUntil { asked.any { it.startsWith("DELETE") } && node(saved, "Oat bowl") == null }

        assertEquals(listOf("DELETE /user/recipes/saved [5]"), asked.filter { it.startsWith("DELETE") })
        assertEquals(null, node(saved, "Oat bowl"))
    }

    // The meal-plan tab (openMealPlanTab), then a tap on its recipes row: the list shows the backend's recipe.
    private fun openRecipes(): Fragment {
        controller = openMealPlanTab(server.address.port)
        val host = mainHost(controller)
        click(tab(host), ApplicationProvider.getApplicationContext<App>().getString(R.string.nav_recipes))
        idleUntil { node(tab(host), "Oat bowl") != null }
        return host
    }

    private fun tab(host: Fragment) = mealPlanTab(host)

    // Waits as the course tests do: each round asks the Compose roots for a layout (Robolectric draws nothing).
    private fun idleUntil(done: () -> Boolean) = idleUntil(controller.get(), done)
}
