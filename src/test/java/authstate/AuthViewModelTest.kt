/*
 * Drives AuthViewModel's login against a local HTTP server, with a real SyncService and
 * UserRepository over an in-memory Room database and CaloriesPreferences. The server looks for the
 * expected password in the request body: a match answers 200 with a token header and a user JSON
 * body, anything else answers 401. The test collects errorFlow, logs in with a wrong password and
 * then the right one, and pumps the main looper until each outcome shows.
 */
package authstate

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.enummap.UserEntityMapper
import app.network.api.ApiService
import app.network.api.UserApi
import app.prefs.ext.getValue
import app.prefs2.CaloriesPreferences
import app.recipe.SyncService
import app.recipe.UserRepository
import com.sun.net.httpserver.HttpServer
import errors.AppError
import interactors.ResetPasswordInteractor
import interactors.SignInInteractor
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

// Sign-in (AuthActivity's view model): the backend's token is stored through SyncService, a 401 is an error.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Main-thread queries are allowed because idling the main looper runs posted work on it.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Read by the server handler on each request, so it must be set before login is called.
     */
    private var password = ""

    /**
     * Port 0 lets the system pick a free port; the Retrofit base URL reads it back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/sign-in") { exchange ->
            val body = exchange.requestBody.readBytes()
            // Matching the quoted password anywhere in the body keeps the handler independent of
            // the request's field names.
            if (String(body).contains("\"$password\"")) {
                exchange.responseHeaders.add("token", "token-7")
                val json = USER_JSON.toByteArray()
                exchange.sendResponseHeaders(200, json.size.toLong())
                exchange.responseBody.use { it.write(json) }
            } else {
                // A length of -1 means no response body, so the exchange is closed without writing
                // one.
                exchange.sendResponseHeaders(401, -1)
                exchange.close()
            }
        }
        start()
    }

    private val prefs = CaloriesPreferences(context)
    private val viewModel = run {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        // A dynamic proxy whose every method call returns null.
        val userApi = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, _, _ -> null } as UserApi
        val sync = SyncService(api, UserRepository(prefs, userApi, db, UserEntityMapper()))
        AuthViewModel(ResetPasswordInteractor(sync), SignInInteractor(sync))
    }

    @After
    fun stop() {
        // Port released at once; the database is closed after the server.
        server.stop(0)
        db.close()
    }

    /**
     * The HTTP call runs off the main thread and its result is posted back, so the condition is
     * polled, idling the main looper and sleeping 10 ms between checks, for at most 60 s of wall
     * time.
     */
    private fun awaitIdle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checked once more so a condition that became true right at the deadline still passes.
        if (!done()) throw AssertionError("The wait ran out after 60 s")
    }

    @Test
    fun signInStoresTheTokenAndA401IsAnError() {
        password = "secret"
        val errors = mutableListOf<AppError>()
        // Unconfined starts the collection right here, before the first login, so the 401 error is
        // not missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.errorFlow().collect { errors += it } }

        viewModel.login("ann@example.com", "wrong")
        awaitIdle { errors.isNotEmpty() }
        // single() also fails unless exactly one error arrived; its cause must be Retrofit's
        // HttpException carrying the server's code.
        assertEquals(401, (errors.single().cause as HttpException).code())
        assertFalse(viewModel.uiState.value.isSuccess)

        viewModel.login("ann@example.com", "secret")
        awaitIdle { viewModel.uiState.value.isSuccess }
        assertTrue(viewModel.uiState.value.isSuccess)
        assertFalse(viewModel.loadingState.value)
        // The token is the header value the server sent; getValue suspends, hence runBlocking.
        assertEquals("token-7", runBlocking { prefs.authToken.getValue() })
        collector.cancel()
    }

    private companion object {
        /**
         * Body of the 200 answer, parsed by the Gson converter, so its fields must fit the
         * response type ApiService declares.
         */
        const val USER_JSON = """{"user_id":7,"name":"Ann","email":"ann@example.com","gender":"female","diet":"keto",
            "age":30,"units":"metric","height":170.0,"start_weight":80.0,"target_weight":70.0,"weight":80.0,"goal":"lose",
            "daily_step_goal":8000,"activity_level":"low","is_paid":false,"validation_status":"valid",
            "created_at":"2026-01-02 10:00:00","hydration_goal_ml":2000.0,"user_has_password_set":true,
            "consent_marketing":false,"platform":1,"is_donation_main_screen_enabled":false,
            "is_donation_user_profile_enabled":false,"guides_purchased":false}"""
    }
}
