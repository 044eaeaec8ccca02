package tech.torravel.fastingapp.ui.recipes.settings

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.mealplan4.MealPlanHostFragment
import app.shared.AppUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.main.BottomNavigationFragment
import tech.torravel.fastingapp.ui.main.MainActivity

// The meal-plan tab's recipes (MealPlanNavHostScreen) have a settings row: MealPlanHostFragment turns its MoveToSettings
// into action_to_recipes_configurations, which opens RecipesConfigurationsFragment on its Hilt base with
// RecipesConfigurationsViewModel from ViewModelC (id 117); its back row returns to the tab.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecipesConfigurationsFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/recipes") { exchange ->
            val body = """{"_meta":{"page":1,"per_page":30,"total_items":1,"total_pages":1},"items":[{"id":5,"service_name":"oats","cover":"",""" +
                """"cooking_level":"easy","cooking_time":600,"is_saved":false,"name":"Oat bowl","serving_name":"bowl","default_serving_size":1,""" +
                """"meal_types":["breakfast"],"nutrients":{"calories":350,"fat":9,"saturated_fat":2,"carbs":50,"sugar":8,"fibre":7,"protein":14,"salt":0.2}}]}"""
            exchange.sendResponseHeaders(200, body.toByteArray().size.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }

    // Crashlytics hands an uncaught exception on to the process's handler and ends the process when there is none.
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    // Ends the screen and lets its last queued work run (see MainActivityStartTest).
    @After
    fun endTheScreen() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun theRecipeSettingsOpenFromTheRecipesAndGoBack() {
        val host = openRecipes()
        click(tab(host), "⚙")
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is RecipesConfigurationsFragment }
        val settings = host.childFragmentManager.fragments.last() as RecipesConfigurationsFragment
        val app: App = ApplicationProvider.getApplicationContext()
        idleUntil { node(settings, app.getString(R.string.recipe_configurations_allergies)) != null }
        assertEquals(true, node(settings, app.getString(R.string.recipe_configurations_diet)) != null)

        click(settings, "←")
        idleUntil { host.childFragmentManager.fragments.none { it is RecipesConfigurationsFragment } }
        assertEquals(false, host.childFragmentManager.fragments.any { it is RecipesConfigurationsFragment })
    }

    // MainActivity, the loading screen, the main tabs, a tap on the meal-plan tab, then on its recipes row: the list
    // shows the backend's recipe.
    private fun openRecipes(): Fragment {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val service = Robolectric.buildService(QuasaBex::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, QuasaBex::class.java), service.onBind(Intent()))
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, AppUtils.createMainIntent(app, null)).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? BottomNavigationFragment)?.view != null }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.meal_plan)!!.performClick()
        idleUntil { tabs(host).any { it is MealPlanHostFragment } }
        click(tab(host), app.getString(R.string.nav_recipes))
        idleUntil { node(tab(host), "Oat bowl") != null }
        return host
    }

    private fun tabs(host: Fragment) = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    private fun tab(host: Fragment) = tabs(host).single { it is MealPlanHostFragment }

    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

    private fun node(fragment: Fragment, text: String): SemanticsNode? = fragment.view?.composeRoot()?.semanticsOwner?.getAllSemanticsNodes(true)
        ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun click(fragment: Fragment, text: String) {
        idleUntil { node(fragment, text) != null }
        generateSequence(node(fragment, text)!!) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
