/*
 * Checks that UserFlowInteractor.observeUser and GetUserWithPaidStatusInteractor both take isPaid
 * from PremiumStatusProvider rather than the stored user row. A proxied SmClient returns one
 * MutableStateFlow of features, so the test flips the paid status by assigning features.value.
 * Both interactors read the same repository and provider, so they must agree at each step.
 */
package app.user2

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account.SmClient
import app.enummap.UserEntityMapper
import app.enummap.UserMapper
import app.network.api.UserApi
import app.prefs2.CaloriesPreferences
import app.prefs2.DebugSettings
import app.recipe.UserRepository
import app.subscription.sync.DebugFeatureProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.data.network.model.UserApiModel

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserFlowInteractorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun theUserFlowTakesItsPaidStatusFromPremiumStatusProvider() = runBlocking {
        // Every UserApi call returns null; the test only saves and reads users locally.
        val repository = UserRepository(CaloriesPreferences(context), Proxy.newProxyInstance(
            UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, _, _ -> null } as UserApi, db, UserEntityMapper())
        // The subscriptions backend knows no features yet.
        val features = MutableStateFlow<Set<String>?>(null)
        // Every observeUserFeatures call returns this same flow, so a later assignment is seen by
        // each reader.
        val smClient = Proxy.newProxyInstance(SmClient::class.java.classLoader, arrayOf(SmClient::class.java)) { _, method, _ ->
            if (method.name == "observeUserFeatures") features else null
        } as SmClient
        val premium = PremiumStatusProvider(DebugSettings(context), DebugFeatureProvider(smClient, DebugSettings(context)))
        val users = UserFlowInteractor(repository, premium, UserMapper())
        val paidStatus = GetUserWithPaidStatusInteractor(repository, premium, UserMapper())

        // No user is saved yet, so both interactors must give null.
        assertNull(users.observeUser().first())
        assertNull(paidStatus.getUserWithPaidStatus())

        // The stored row says paid, but the paid status comes from PremiumStatusProvider.
        repository.saveUser(UserApiModel(
            7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
            true, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, listOf("nuts"),
        ))
        val user = users.observeUser().first()!!
        assertEquals("Ann", user.name)
        assertEquals(listOf("nuts"), user.allergies)
        // With no features known, the user counts as unpaid whatever the row holds.
        assertFalse(user.isPaid)
        assertFalse(paidStatus.getUserWithPaidStatus()!!.isPaid)

        // A StateFlow holds its latest value, so each first() after this assignment sees "main"
        // and reports paid.
        features.value = setOf("main")
        assertTrue(users.observeUser().first()!!.isPaid)
        assertTrue(paidStatus.getUserWithPaidStatus()!!.isPaid)
    }
}
