/*
 * Drives the start screen's view model from the first launch to main, using real preferences,
 * in-memory Room databases and a local HTTP server that returns one flow body at "/get-flow". The
 * test builds StartViewModel by hand from its dependencies and collects `events` into a
 * thread-safe list. It then sends ContinueToMain twice. The first time, with fresh preferences, it
 * expects OpenPlanOnboarding carrying the served flow. It then clears the onboarding flag, and the
 * second time it expects OpenMain. The base URL system property has to be set before the view
 * model fetches the flow, and the close method clears it.
 */
package tech.torravel.fastingapp.ui.start

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account.SmClient
import app.analytics8.AnalyticsManager
import app.auth2.IsUserAuthorizedInteractor
import app.billing.sync.PurchaseSyncer
import app.billing3.BillingDependencies
import app.billing5.BillingManager
import app.common.SharedHelpers
import app.core2.NetworkChecker
import app.coroutines.FastingPlansQuery
import app.coroutines.ObserveFastingState
import app.enummap.ScreenDataMapper
import app.enummap.UserEntityMapper
import app.enummap.UserMapper
import app.enummap.ZenletoFlowMapper
import app.fasting.remote.FastingRemoteRepository
import app.flow.FastingPlansChecker
import app.flow.continuation.ValidateBillingProductsInteractor
import app.launch.OpenMain
import app.launch.OpenPlanOnboarding
import app.mapper.LiquidMapper
import app.network.api.UserApi
import app.onboarding.flow2.OnboardingFlowResolver
import app.paging.ContextHolder
import app.paging.ForceUpdateChecker
import app.paging.ZenletoFlowLoader
import app.prefs2.CaloriesPreferences
import app.prefs2.DebugSettings
import app.prefs3.FastingStartTimeStore
import app.recipe.UserRepository
import app.reminders.BedtimeReminderResolver
import app.reminders.FastingFlagStore
import app.reminders.FastingGoalReachedReminderSyncer
import app.reminders.FastingRemindersSync
import app.reminders.FastingStateReminderProperty
import app.reminders.FastingStateReminderSchedule
import app.reminders.FastingStatusStore
import app.reminders.LocalRemindersSync
import app.reminders.ReminderTimeSync
import app.reminders.ReminderTimesSyncer
import app.reminders.RemindersRepositoryHolder
import app.session.FirstOpenTracker
import app.session.StringPrefsStore
import app.state4.EventLogger
import app.tracking.EventTracker
import app.user2.GetUserByIdInteractor
import app.user2.SyncLegalPopupInteractor
import app.user2.SyncRemoteConfigInteractor
import app.zenleto.ZenletoFlowProcessor
import app.zenleto.ZenletoLauncher
import app.zenleto.flow.ZenletoRepository
import coroutine.GetNeedToShowOnBoardingPlanInteractor
import coroutine.GetPlanOnboardingFlowInteractor
import deeplink.UdlHandler
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import app.flow.jsonServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelveno.PelvenoClient
import repository.RemindersRepository
import startscreen.StartEvent
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.start.model.StartEffect
import app.flow.nothingReached

// The launcher's view model: a first run opens the plan onboarding with the flow the Zenleto API serves; once
// that is done, main.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartViewModelTest {

    /**
     * JUnit makes a new test-class instance for each test method, so every test gets its own
     * context lookups, databases and server.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Being in-memory, this database starts empty and disappears on close, so no user rows carry
     * over between runs.
     */
    private val userDb = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).build()
    private val fastingDb = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()
    /**
     * The "flow_b" name in this body is what the test later expects in OpenPlanOnboarding.
     */
    private val server = jsonServer("/get-flow" to """{"flow_name":"flow_b","data":[]}""")

    @After
    fun close() {
        // Stopping with a zero delay frees the port at once, without waiting for open exchanges to
        // finish.
        server.stop(0)
        // System properties are JVM-wide, so without this a later test in the same JVM would still
        // see a base URL pointing at this stopped server.
        System.clearProperty("zenleto.baseUrl")
        userDb.close()
        fastingDb.close()
    }

    @Test
    fun firstRunOpensThePlanOnboardingWithTheServedFlowThenMain() {
        // The port is the one the server actually bound, which lets the Zenleto request reach this
        // test's server rather than a fixed address.
        System.setProperty("zenleto.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val prefs = CaloriesPreferences(context)
        val debug = DebugSettings(context)
        val tracker = AnalyticsTracker(AnalyticsManager(context))
        val userApi = nothingReached<UserApi>()
        val smClient = nothingReached<SmClient>()
        val billing = BillingManager(context)
        val validate = ValidateBillingProductsInteractor(billing, smClient)
        val loader = ZenletoFlowLoader(ZenletoRepository(context), ZenletoFlowMapper(ScreenDataMapper()), debug, context)
        val checker = FastingPlansChecker(context, fastingDb, nothingReached<FastingRemoteRepository>())
        // Being a local function, each call makes a fresh ObserveFastingState, so every reminder
        // piece below gets its own instance over the same checker and preferences.
        fun state() = ObserveFastingState(FastingPlansQuery(checker, LiquidMapper(3)), FastingStartTimeStore(context),
            SharedHelpers(), checker)
        // Dependencies are passed positionally in the constructor's order. The final
        // Dispatchers.Default is a pool dispatcher, which is why the test polls for effects
        // instead of asserting right after sendEvent.
        val viewModel = StartViewModel(
            loader,
            GetUserByIdInteractor(UserRepository(prefs, userApi, userDb, UserEntityMapper()), UserMapper()),
            GetNeedToShowOnBoardingPlanInteractor(prefs),
            GetPlanOnboardingFlowInteractor(loader),
            ContextHolder(context),
            SyncLegalPopupInteractor(prefs, SyncRemoteConfigInteractor(debug)),
            UdlHandler(),
            nothingReached<PelvenoClient>(),
            FirstOpenTracker(tracker, prefs),
            ForceUpdateChecker(EventTracker(), StringPrefsStore(prefs)),
            IsUserAuthorizedInteractor(prefs),
            OnboardingFlowResolver(
                BillingDependencies(validate, PurchaseSyncer(billing, smClient)),
                app.zenleto.flow2.ZenletoFlowLoader(ZenletoLauncher(context), ZenletoFlowMapper(ScreenDataMapper()),
                    ZenletoFlowProcessor(validate)),
            ),
            LocalRemindersSync(
                RemindersRepositoryHolder(RemindersRepository(userApi)),
                FastingRemindersSync(ReminderTimeSync(prefs), FastingStatusStore(prefs, state()),
                    FastingGoalReachedReminderSyncer(prefs, state()), ReminderTimesSyncer(prefs),
                    FastingStateReminderProperty(prefs, state()), FastingStateReminderSchedule(prefs, state()),
                    FastingFlagStore(prefs, state()), BedtimeReminderResolver(prefs)),
            ),
            SavedStateHandle(),
            NetworkChecker(context),
            tracker,
            EventLogger(),
            Dispatchers.Default,
        )

        // The collector may append from another thread while awaitEffect reads on the test thread,
        // and a copy-on-write list lets both happen without a ConcurrentModificationException.
        val effects = CopyOnWriteArrayList<StartEffect>()
        // With Dispatchers.Unconfined the launched block runs at once in the calling thread until
        // its first suspension, so `events` is already being collected when the first event is
        // sent.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { effects += it } }

        // The onboarding flag is not yet cleared, so this first ContinueToMain must lead to the
        // plan onboarding.
        viewModel.sendEvent(StartEvent.ContinueToMain)
        val planOnboarding = awaitEffect(effects) { it is OpenPlanOnboarding } as OpenPlanOnboarding
        // The loader's flow name must match the body served at "/get-flow", which shows the
        // request went to the local server.
        assertEquals("flow_b", planOnboarding.flow.flowName)

        // `set` is called inside runBlocking so the test waits until the flag is written before
        // sending the next event.
        runBlocking { prefs.needToShowOnboardingPlan.value.set(false) }
        viewModel.sendEvent(StartEvent.ContinueToMain)
        // awaitEffect scans the whole list, so the earlier OpenPlanOnboarding is skipped by the
        // OpenMain matcher; the first OpenMain found must equal OpenMain(null).
        assertEquals(OpenMain(null), awaitEffect(effects) { it is OpenMain })
        // The collector's scope is not tied to any lifecycle, so without this cancel it would keep
        // collecting after the test ends.
        collector.cancel()
    }

    // The effects reach the collector through the main looper.
    private fun awaitEffect(effects: List<StartEffect>, match: (StartEffect) -> Boolean): StartEffect {
        // 1200 rounds of a 50 ms sleep give roughly a 60-second limit, plus whatever time the
        // idling itself takes.
        repeat(1200) {
            // Under Robolectric, work posted to the main looper waits until it is idled, so each
            // round runs that work first and then checks the list.
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this `return` leaves awaitEffect itself with the first matching
            // effect, not just the current round.
            effects.firstOrNull(match)?.let { return it }
            Thread.sleep(50)
        }
        // Reached only if no effect matched within the limit; it throws IllegalStateException and
        // prints every effect collected so far.
        error("no matching effect in $effects")
    }
}
