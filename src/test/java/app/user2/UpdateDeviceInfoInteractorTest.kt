/*
 * Checks that updateDeviceInfo calls UserApi.getUserByDevice with the interactor's device id and
 * this context's AppsFlyer id. It also checks that the returned user is stored through
 * UserRepository in an in-memory database. A proxy stands in for the API: it captures the first
 * two arguments of that call and returns a fixed user, and any other method returns null.
 */
package app.user2

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics8.AnalyticsManager
import app.enummap.UserEntityMapper
import app.network.api.UserApi
import app.prefs2.CaloriesPreferences
import app.recipe.UserRepository
import com.appsflyer.AppsFlyerLib
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.data.network.model.UserApiModel

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateDeviceInfoInteractorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun theUserIsFetchedByDeviceAndAppsFlyerIdAndStored() = runBlocking {
        // This stays null unless the proxy sees the call, so a missing call fails the first
        // assertion.
        var asked: List<Any?>? = null
        val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
            if (method.name == "getUserByDevice") {
                // Only the first two arguments are kept, the ones the assertion compares.
                asked = args.take(2)
                UserApiModel(
                    7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
                    false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, null,
                )
            } else null
        } as UserApi
        val repository = UserRepository(CaloriesPreferences(context), api, db, UserEntityMapper())

        UpdateDeviceInfoInteractor(repository, AnalyticsTracker(AnalyticsManager(context)), "device-1").updateDeviceInfo()

        // The expected id is asked from the AppsFlyer SDK in the same way at assertion time, so
        // the test does not depend on its value.
        assertEquals(listOf("device-1", AppsFlyerLib.getInstance().getAppsFlyerUID(context)), asked)
        // Reading "Ann" back from the database shows the returned model was stored.
        assertEquals("Ann", repository.getCurrentUser()?.name)
    }
}
