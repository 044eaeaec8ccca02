/*
 * Builds a SignUpViewModel by hand on Robolectric, wiring every collaborator to a single
 * CaloriesPreferences and an in-memory Room database. Interfaces it must not reach for real are
 * reflection proxies, and collaborators the test never touches are allocated without running their
 * constructors. The one test goes in order: a temp user is written to prefs before construction,
 * the starting state is checked, sign-up is submitted and prefs are read back, then a user is
 * saved through the repository and the main looper is polled until stateFlow emits.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account.SmClient
import app.analytics8.AnalyticsManager
import app.auth2.IsUserAuthorizedInteractor
import app.auth2.SignUpUseCase
import app.coroutine5.ProfileDataSender
import app.coroutine5.PushTokenUploader
import app.enummap.SignUpRequestMapper
import app.enummap.UserEntityMapper
import app.enummap.UserMapper
import app.fasting.model.PregnancyStatus
import app.fasting4.FastingHelpers
import app.meal3.MutableUser
import app.network.api.UserApi
import app.onboarding.flow.submitSignUp
import app.paging.LongPrefsStore
import app.prefs.ext.getValue
import app.prefs2.CaloriesPreferences
import app.prefs2.DebugSettings
import app.start.MainDestination
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import app.recipe.UserRepository
import app.reminders.LocalRemindersSync
import app.subscription.sync.DebugFeatureProvider
import app.user2.GetUserWithPaidStatusInteractor
import app.user2.PremiumStatusProvider
import app.user2.PrefsManagerHolder
import app.user2.PrefsValueStore
import app.user2.ScheduledHydrationGoalUpdater
import app.user2.UserFlowInteractor
import app.user2.UserProfileUpdater
import coroutine.GetNeedToShowOnBoardingPlanInteractor
import coroutine.GetPlanOnboardingFlowInteractor
import java.lang.reflect.Proxy
import java.time.LocalTime
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelveno.PelvenoClient
import sun.misc.Unsafe
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.data.network.model.UserApiModel

// The onboarding's answers: the stored temp user is the state at start, submitting stores its answers, and the
// stored user reaches stateFlow with the screen resolveNextStep names (AuthActivity opens it).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpViewModelTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own database, closed
     * after it.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets the repository query from the Robolectric main thread that
     * runBlocking runs on.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    // Collaborators this job never calls are allocated without their (long) constructors.
    private inline fun <reified T> unused(): T = Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.let { (it.get(null) as Unsafe).allocateInstance(T::class.java) as T }

    /**
     * Every call on the proxied interface returns answer(method name); arguments are ignored, so
     * overloads sharing a name get the same answer.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun theTempUserIsTheStateAndSubmittingStoresItsAnswers() = runBlocking {
        // This one prefs object is shared by the view model's collaborators and by the assertions,
        // so both read the same store.
        val prefs = CaloriesPreferences(context)
        // The temp user is written before the view model exists, so its state at creation already
        // carries pregnant = YES.
        PrefsValueStore(prefs).write(MutableUser(pregnant = PregnancyStatus.YES, firstMealTime = LocalTime.of(8, 0)))
        // Any UserApi call answers null; saved users go to the in-memory database.
        val repository = UserRepository(prefs, proxy<UserApi> { null }, db, UserEntityMapper())
        // observeUserFeatures yields a flow holding a single null; every other SmClient call
        // answers null.
        val premium = PremiumStatusProvider(DebugSettings(context),
            DebugFeatureProvider(proxy<SmClient> { if (it == "observeUserFeatures") flowOf(null) else null }, DebugSettings(context)))
        val analytics = AnalyticsTracker(AnalyticsManager(context))
        val viewModel = SignUpViewModel(
            SavedStateHandle(), IsUserAuthorizedInteractor(prefs), analytics,
            SignUpUseCase(repository, UserMapper(), SignUpRequestMapper(prefs)),
            PushTokenUploader(IsUserAuthorizedInteractor(prefs), repository, "token"), PrefsManagerHolder(prefs),
            UserFlowInteractor(repository, premium, UserMapper()), GetUserWithPaidStatusInteractor(repository, premium, UserMapper()),
            PrefsManagerHolder(prefs), unused<ScheduledHydrationGoalUpdater>(), unused<UserProfileUpdater>(), LongPrefsStore(prefs),
            GetNeedToShowOnBoardingPlanInteractor(prefs), unused<GetPlanOnboardingFlowInteractor>(),
            ProfileDataSender(proxy<PelvenoClient> { null }, analytics), PrefsValueStore(prefs), proxy<PelvenoClient> { null },
            FastingHelpers(), prefs, unused<LocalRemindersSync>(),
        )
        // Checked right after construction, before any submit.
        assertEquals(PregnancyStatus.YES, viewModel.currentState.pregnant)

        submitSignUp(viewModel)
        // Submitting writes the answers into prefs, and they are read back directly from there.
        assertTrue(prefs.pregnant.getValue())
        // The meal time is stored as nanoseconds of the day: 08:00 gives 8 × 3600 × 10^9 =
        // 28,800,000,000,000.
        assertEquals(LocalTime.of(8, 0).toNanoOfDay(), prefs.firstMealTime.getValue())

        // With this flag off, the assertion at the end expects MainDestination as the next screen.
        prefs.needToShowOnboardingPlan.value.set(false)
        // launchIn starts collecting stateFlow in viewModelScope before the user is saved.
        viewModel.stateFlow.launchIn(viewModel.viewModelScope)
        repository.saveUser(UserApiModel(
            7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 80.0, "lose", 8000, "low", null,
            false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, null,
        ))
        // Waits up to 60 s for stateFlow to leave null.
        val until = System.currentTimeMillis() + 60_000
        while (viewModel.stateFlow.value == null && System.currentTimeMillis() < until) {
            // Work posted to the main thread runs only when the looper is idled; the short sleep
            // gives other threads time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The state is a (user, next screen) pair, so comparing just the e-mail and the
        // destination keeps the check small.
        assertEquals("a@b.c" to MainDestination.INSTANCE, viewModel.stateFlow.value?.let { (user, next) -> user.email to next })
    }
}
