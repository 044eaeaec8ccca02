/*
 * Builds a PlanViewModel directly from real repositories over in-memory Room databases, reflection
 * proxies and anonymous interactor objects, then drives it with a single familiarity-level event.
 * The test waits on the view model's state flow until a plan list appears, then checks the listed
 * plans, the eating start time and the levels handed to the update interactor. Every collaborator
 * is wired here by hand, so changing PlanViewModel's constructor means changing this call in the
 * same order.
 */
package tech.torravel.fastingapp.ui.onboarding.plans

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account.SmClient
import app.analytics8.AnalyticsManager
import app.core2.NetworkChecker
import app.coroutines.DefaultPlansSeeder
import app.coroutines.FastingPlansQuery
import app.debug.flags.InAppCoachConfig
import app.debug.flags.VideoIntro
import app.enummap.UserEntityMapper
import app.enummap.UserMapper
import app.familiarity.FastingFamiliarityItem
import app.familiarity.FastingFamiliarityLevel
import app.fasting.event.OnFastingFamiliarityLevelSelected
import app.fasting.event.PlanModel
import app.fasting.model.ExperienceLevel
import app.fasting.remote.FastingRemoteRepository
import app.fasting4.FastingHelpers
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.network.api.UserApi
import app.paging.LongPrefsStore
import app.prefs2.CaloriesPreferences
import app.prefs2.DebugSettings
import app.recipe.UserRepository
import app.state4.EventLogger
import app.subscription.sync.DebugFeatureProvider
import app.sync3.DashboardTutorialProperty
import app.user2.PremiumStatusProvider
import app.user2.UserFlowInteractor
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fasting.FastingPlan
import fastinglevel.FastedBefore
import fastingplan.SelectFastingPlanInteractor
import fastingplan.UpdateFastingPlanInteractor
import flags.FlagWriter
import java.lang.reflect.Proxy
import java.time.LocalTime
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import onboardingplan.GetRecommendedPlanBListInteractor
import onboardingplan.GetRecommendedPlanCListInteractor
import onboardingplan.SetNeedToShowOnBoardingPlanInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.Media3Controller
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import user.CalculateRecommendedDailyHydrationGoalInteractor
import user.UpdateUserInteractor
import app.flow.nothingReached

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * empty in-memory databases.
     */
    private val userDb = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).build()
    private val fastingDb = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()

    // The in-memory databases are not closed after the test: the view model's flows may still be opening one, and
    // Room's close then deadlocks with that open (close holds the close lock, the open's trigger sync waits for it).

    @Test
    fun choosingALevelSavesItAndShowsItsRecommendedPlansFromTheDefaultPlansFirstMeal() {
        // Firebase is initialized only when no app exists yet, because initializing the default
        // app a second time throws.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build(),
        )
        val prefs = CaloriesPreferences(context)
        // The checker backs both DefaultPlansSeeder and FastingPlansQuery below, so seeded plans
        // and queried plans share fastingDb.
        val checker = FastingPlansChecker(context, fastingDb, nothingReached<FastingRemoteRepository>())
        // The UserApi proxy answers every method with null, so any backend call made through the
        // repository gets no data.
        val users = UserRepository(prefs, Proxy.newProxyInstance(
            UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, _, _ -> null } as UserApi, userDb, UserEntityMapper())
        // The subscriptions backend knows no features.
        val smClient = Proxy.newProxyInstance(SmClient::class.java.classLoader, arrayOf(SmClient::class.java)) { _, method, _ ->
            if (method.name == "observeUserFeatures") MutableStateFlow<Set<String>?>(null) else null
        } as SmClient
        // Premium status reads features from the smClient proxy, whose observeUserFeatures flow
        // holds null and never emits a set.
        val premium = PremiumStatusProvider(DebugSettings(context), DebugFeatureProvider(smClient, DebugSettings(context)))

        val sixteenEight = FastingPlan(1, 16, 8, ExperienceLevel.BEGINNER, LocalTime.of(10, 0), LocalTime.of(18, 0), false)
        // The first LocalTime here, 12:00, is what the test later expects as the eating start,
        // which tells this default plan apart from sixteenEight's 10:00.
        val eighteenSix = FastingPlan(2, 18, 6, ExperienceLevel.BEGINNER, LocalTime.of(12, 0), LocalTime.of(18, 0), false)
        // A copy-on-write list, because the interactor may run on Dispatchers.Default while the
        // test thread reads the list.
        val savedLevels = CopyOnWriteArrayList<FastingFamiliarityLevel>()
        val viewModel = PlanViewModel(
            DefaultPlansSeeder(checker, FastingHelpers()),
            object : UpdateUserInteractor {
                // Each call appends, so a second save of the level would add a second entry and
                // fail the final assertion.
                override suspend fun invoke(level: FastingFamiliarityLevel, fastedBefore: FastedBefore) {
                    savedLevels += level
                }
            },
            UserFlowInteractor(users, premium, UserMapper()),
            object : GetRecommendedPlanBListInteractor {},
            // The second recommended plan is the default one.
            object : GetRecommendedPlanCListInteractor {
                // The same two plans come back for any level, with only eighteenSix flagged true.
                override suspend fun invoke(level: FastingFamiliarityLevel) =
                    listOf(PlanModel(sixteenEight, false), PlanModel(eighteenSix, true))
            },
            FastingPlansQuery(checker, LiquidMapper(3)),
            object : SetNeedToShowOnBoardingPlanInteractor {},
            nothingReached<SelectFastingPlanInteractor>(),
            nothingReached<UpdateFastingPlanInteractor>(),
            DashboardTutorialProperty(prefs),
            object : CalculateRecommendedDailyHydrationGoalInteractor {},
            LongPrefsStore(prefs),
            nothingReached<FlagWriter<Boolean>>(),
            VideoIntro.INSTANCE,
            nothingReached<Media3Controller>(),
            context.getSystemService(ConnectivityManager::class.java)!!,
            InAppCoachConfig.INSTANCE,
            Dispatchers.Default,
            NetworkChecker(context),
            AnalyticsTracker(AnalyticsManager(context)),
            EventLogger(),
        )

        // Only the event is sent here; the plans load asynchronously, so the state is read
        // afterwards by waiting on it.
        viewModel.sendEvent(OnFastingFamiliarityLevelSelected(FastingFamiliarityItem(FastingFamiliarityLevel.BEGINNER)))

        // first suspends until a state with a non-empty plan list arrives; if none comes within 60
        // seconds, withTimeout throws and the test fails.
        val state = runBlocking { withTimeout(60_000) { viewModel.state.first { it.planList.isNotEmpty() } } }
        // The order must match the interactor's list: sixteenEight first, even though eighteenSix
        // is the default.
        assertEquals(listOf(sixteenEight, eighteenSix), state.planList.map { it.plan })
        // 12:00 matches eighteenSix, the plan flagged true, rather than the first plan in the
        // list.
        assertEquals(LocalTime.of(12, 0), state.eatingStartTime)
        // Exactly one BEGINNER entry: the level was saved once, and with the level that was
        // chosen.
        assertEquals(listOf(FastingFamiliarityLevel.BEGINNER), savedLevels)
    }
}
