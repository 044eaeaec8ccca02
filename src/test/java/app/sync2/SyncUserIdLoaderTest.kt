/*
 * Checks the path from a purchase restore to a stored user.
 * SubscriptionSyncRepository.verifyPurchases asks a local subscriptions server to restore and gets
 * "user-7". SyncUserIdLoader is then expected to hold that id and load the user again through
 * UpdateDeviceInfoInteractor and a proxied UserApi. Afterwards the loader reports ready, the
 * single feature request carries the restored id as its token, and the feature set is empty. The
 * row built from getUserByDevice must also be in the in-memory database.
 */
package app.sync2

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account.SubscriptionSyncRepository
import app.analytics8.AnalyticsManager
import app.enummap.UserEntityMapper
import app.network.api.UserApi
import app.network2.LocaleHeaderInterceptor
import app.prefs2.CaloriesPreferences
import app.recipe.UserRepository
import app.user2.UpdateDeviceInfoInteractor
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sync.SyncResult
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.data.network.model.UserApiModel

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncUserIdLoaderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries is needed because runBlocking runs the Room calls on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Collects the "token" header of each non-restore request, in order. The server handler adds
     * to this list.
     */
    private val featureTokens = mutableListOf<String?>()

    // The subscriptions backend restores the purchases' user as "user-7", who has no features.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val restore = exchange.requestURI.path.endsWith("user/restore/android")
            // Only feature requests are recorded, so the final check counts exactly those calls
            // and their tokens.
            if (!restore) featureTokens += exchange.requestHeaders.getFirst("token")
            val body = (if (restore) """{"token":"user-7"}""" else """{"features":[]}""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0)
        db.close()
    }

    @Test
    fun theRestoredUserIdIsStoredAndTheUserLoadedAgain() = runBlocking<Unit> {
        // The client built below is pointed at this server's random port.
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        // Only getUserByDevice answers; every other UserApi method returns null. The returned user
        // is named "Ann", which the last assertion reads back from the database.
        val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, _ ->
            if (method.name == "getUserByDevice") UserApiModel(
                7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
                false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, null,
            ) else null
        } as UserApi
        val prefs = CaloriesPreferences(context)
        val repository = UserRepository(prefs, api, db, UserEntityMapper())
        val loader = SyncUserIdLoader(prefs, UpdateDeviceInfoInteractor(repository, AnalyticsTracker(AnalyticsManager(context)), "device-1"))
        val client = SubscriptionSyncRepository(context, LocaleHeaderInterceptor(prefs), loader)
        // No id has been restored yet, so the loader must not report ready.
        assertFalse(loader.isReady())

        // Even with no purchases passed, the restore call must succeed with the id the server
        // returned.
        assertEquals(SyncResult.Success("user-7"), client.verifyPurchases(emptyList()))

        assertEquals("user-7", loader.loadSyncedUserId())
        assertTrue(loader.isReady())
        // Exactly one feature request, made with the restored id as its token.
        assertEquals(listOf("user-7"), featureTokens)
        assertEquals(emptySet<String>(), client.observeUserFeatures().first())
        assertEquals("Ann", repository.getCurrentUser()?.name)
    }
}
