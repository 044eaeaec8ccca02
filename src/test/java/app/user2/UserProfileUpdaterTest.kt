/*
 * Checks that UserProfileUpdater.updateProfileAndGoal sends the new weight, keeps the returned
 * user, works out a new hydration goal and sends it in a second update. A proxied UserApi records
 * each updateUser map in order and always answers with a 90 kg user. A proxied SmClient reports no
 * features, so the user is unpaid. One HydrationGoalCalculator serves both the updater chain and
 * the assertion, so the expected goal comes from the same computation.
 */
package app.user2

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account.SmClient
import app.enummap.UserEntityMapper
import app.enummap.UserMapper
import app.hydration2.HydrationPrefsProvider
import app.hydration2.WaterGoalCalculator
import app.network.api.UserApi
import app.prefs.HydrationPreferences
import app.prefs2.CaloriesPreferences
import app.prefs2.DebugSettings
import app.recipe.UserRepository
import app.subscription.sync.DebugFeatureProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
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
class UserProfileUpdaterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun aNewWeightStoresTheUserAndRefreshesTheHydrationGoal() = runBlocking {
        // The API answers every profile update with the user at 90 kg and a stored goal of 2000 ml.
        val sent = mutableListOf<Map<String, Any?>>()
        val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
            if (method.name == "updateUser") {
                @Suppress("UNCHECKED_CAST")
                sent += args[0] as Map<String, Any?>
                UserApiModel(
                    7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 90.0, "lose", 8000, "low", null,
                    false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, null,
                )
            } else null
        } as UserApi
        val prefs = CaloriesPreferences(context)
        val repository = UserRepository(prefs, api, db, UserEntityMapper())
        val smClient = Proxy.newProxyInstance(SmClient::class.java.classLoader, arrayOf(SmClient::class.java)) { _, method, _ ->
            if (method.name == "observeUserFeatures") flowOf(null) else null
        } as SmClient
        val premium = PremiumStatusProvider(DebugSettings(context), DebugFeatureProvider(smClient, DebugSettings(context)))
        val calculator = HydrationGoalCalculator(WaterGoalCalculator, PrefsManagerHolder(prefs),
            GetUserWithPaidStatusInteractor(repository, premium, UserMapper()))
        val updater = UserProfileUpdater(
            RefreshDailyHydrationGoalInteractor(calculator, HydrationPrefsProvider(HydrationPreferences(context)), repository, UserMapper()),
            repository, UserMapper(),
        )

        // Only the weight field is sent in the first update.
        val user = updater.updateProfileAndGoal(hashMapOf("weight" to 90.0))

        assertEquals(90.0, user.weight)
        // The weight changes the recommended goal, so it is stored here and sent after the profile.
        val goal = calculator.calculateHydrationGoal(user)!!
        // Exactly two calls in this order, with the goal sent as a Double under
        // "hydration_goal_ml".
        assertEquals(listOf(mapOf("weight" to 90.0), mapOf("hydration_goal_ml" to goal.toDouble())), sent)
        // The 0.001 tolerance compares the stored goal as a double.
        assertEquals(goal.toDouble(), repository.getCurrentUser()!!.hydrationGoalMl!!, 0.001)
    }
}
