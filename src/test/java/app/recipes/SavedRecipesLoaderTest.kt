/*
 * Runs SavedRecipesLoader and RecipeDetailsLoader over a real RecipeRepository, with an in-memory
 * Room database beside it. The repository's UserApi calls go to a JDK HttpServer on a free
 * loopback port, which serves fixed JSON for the saved list and for recipe 7. A small Gson
 * converter decodes the responses. The tests then check the loaders' mapping: cooking level to a
 * string resource, seconds to Duration, step positions to numbered labels, and measure names to
 * MeasureUnit. Each test instance gets its own server and database, and @After stops and closes
 * them.
 */
package app.recipes

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.api.UserApi
import app.recipe.RecipeRepository
import app.recipe2.MeasureUnit
import app.recipe2.RecipeMealType
import app.recipe2.Steps
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.lang.reflect.Type
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.Retrofit
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

/** Saved recipes and recipe details as the recipes screens load them: UserApi against a local server, mapped to Recipe. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedRecipesLoaderTest {

    /**
     * Port 0 lets the OS pick a free port, which the base URL reads back from server.address; a
     * backlog of 0 leaves the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/recipes/saved") { exchange ->
            val bytes = SAVED_JSON.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // No Content-Type is set here; the converter below ignores headers and decodes by the
        // declared type.
        createContext("/recipes/7") { exchange ->
            val bytes = DETAILS_JSON.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Started in the initializer, so it is already serving before api is built and before any
        // test runs.
        start()
    }

    /**
     * The base URL ends in a slash, which Retrofit requires for relative endpoint paths.
     */
    private val api: UserApi = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(GsonFactory)
        .build()
        .create(UserApi::class.java)

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), PersistenceDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0)
        db.close()
    }

    @Test
    fun savedRecipesAreReadBackAsRecipes() = runBlocking {
        // A fresh repository for each loader call. The saved entry's cooking_time of 600 seconds
        // is checked below as 10 minutes.
        val recipes = SavedRecipesLoader(RecipeRepository(api, db)).loadSavedRecipes()

        assertEquals(1, recipes.size)
        val recipe = recipes[0]
        assertEquals(7, recipe.id)
        assertEquals("Oat bowl", recipe.title)
        assertTrue(recipe.isSaved)
        // cooking_level "easy" maps to the easy-level string resource.
        assertEquals(R.string.recipe_easy_cooking_level, recipe.cookingLevelResId)
        assertEquals(Duration.ofMinutes(10), recipe.cookingTime)
        assertEquals(320.0, recipe.nutrients.calories, 0.0)
        assertEquals(listOf(RecipeMealType.LUNCH, RecipeMealType.SNACK), recipe.mealTypes)
    }

    @Test
    fun recipeDetailsNumberTheStepsAndReadTheMeasureUnits() = runBlocking {
        val details = RecipeDetailsLoader(RecipeRepository(api, db)).loadRecipeDetails(7)

        // Positions 0 and 1 become the two-digit labels "01" and "02", counted from one.
        assertEquals(listOf(Steps("01", "Boil"), Steps("02", "Stir")), details.steps)
        // The JSON's "oats" comes back as "Oats", and "cup" as MeasureUnit.CUP.
        assertEquals("Oats", details.ingredients[0].name)
        assertEquals(MeasureUnit.CUP, details.ingredients[0].measure)
        assertEquals(listOf("Rice flakes"), details.ingredients[0].alternatives)
        assertEquals(listOf(RecipeMealType.LUNCH), details.mealTypes)
    }

    /**
     * Decodes any response body with Gson into the declared return type and closes the body after
     * reading. It returns null for request bodies, which leaves them to Retrofit's built-in
     * handling.
     */
    private object GsonFactory : Converter.Factory() {
        private val gson = Gson()

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
            body.use { gson.fromJson<Any?>(it.charStream(), type) }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<*, RequestBody>? = null
    }

    private companion object {
        /**
         * Triple-quoted, so the JSON needs no escaping; the line breaks and indentation fall
         * between tokens, where JSON allows whitespace.
         */
        const val SAVED_JSON = """[{"id":7,"service_name":"oat_bowl","cover":"https://example.org/oat.png",
            "cooking_level":"easy","cooking_time":600,"is_saved":true,"name":"Oat bowl","serving_name":"bowl",
            "default_serving_size":1,"nutrients":{"calories":320.0,"fat":9.0,"saturated_fat":2.0,"carbs":48.0,
            "sugar":6.0,"fibre":7.0,"protein":12.0,"salt":0.3},"meal_types":["lunch","snack"]}]"""

        /**
         * Unlike the saved entry, is_saved is false and meal_types lists only lunch, which the
         * details test checks.
         */
        const val DETAILS_JSON = """{"id":7,"service_name":"oat_bowl","cover":"c","cooking_level":"easy","cooking_time":600,
            "is_saved":false,"name":"Oat bowl","serving_name":"bowl","default_serving_size":1,"nutrients":{"calories":320.0,
            "fat":9.0,"saturated_fat":2.0,"carbs":48.0,"sugar":6.0,"fibre":7.0,"protein":12.0,"salt":0.3},
            "meal_types":["lunch"],"form":"bowl","serving_count":1.0,"serving_weight":250.0,"updated_at":"2024-01-01",
            "steps":[{"position":0,"text":"Boil"},{"position":1,"text":"Stir"}],
            "ingredients":[{"id":3,"name":"oats","measure":"cup","measure_name":"cup","quantity":0.5,"is_optional":false,
            "alternatives":["Rice flakes"]}]}"""
    }
}
