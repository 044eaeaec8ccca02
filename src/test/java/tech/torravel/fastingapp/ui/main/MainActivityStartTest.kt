package tech.torravel.fastingapp.ui.main

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.deeplink.DeeplinkAction
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.flow.jsonServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pelveno.push.Pelveno
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingFragment

// The manifest's App hosts the activity: its activity component injects it, ViewModelC gives it MainViewModel
// (id 11), QuasaBexViewModel and the start destination's MainLoadingViewModel (id 12); the main tabs' real
// BottomNavigationFragment (its Hilt base injects it through the fragment component) gets BottomNavigationViewModel
// (id 15) and the activity's InsightTriggerViewModel.
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun theLoadingScreenSendsTheUserToTheMainTabsWithTheLaunchActionSeedsThePlansAndMigratesTheOldInsightIds() {
        // A bookmark and a read story still under their old ids.
        val db = (app.componentHolder.generatedComponent() as AppComponent2).provider27.get() as PersistenceDatabase
        db.openHelper.writableDatabase.execSQL("INSERT INTO save_insights_id (article_id, is_new) VALUES (1, 0)")
        db.openHelper.writableDatabase.execSQL("INSERT INTO read_insights_id (article_id) VALUES (2)")
        // WorkManager keeps one instance in the JVM: only the requests made since this start count.
        val work = WorkManager.getInstance(app)
        val earlier = listOf("migrate_insight_bookmarks_id", "migrate_read_insights_id").flatMap { tag -> work.getWorkInfosByTag(tag).get().map { it.id } }
        val navController = startMainAndLoad(DeeplinkAction.OpenJournal)

        // With no push in the launch action the loading screen opens the main tabs (in place of itself) and hands
        // them the launch action, from which the tab bar picks its first tab.
        val entry = navController.currentBackStackEntry!!
        assertEquals(R.id.bottom_navigation, entry.destination.id)
        assertEquals(DeeplinkAction.OpenJournal, entry.arguments!!.getParcelable("arg_launch_action", DeeplinkAction::class.java))
        assertTrue(navController.previousBackStackEntry == null)
        assertEquals(R.id.journal, bottomNavigation(navController).selectedItemId)
        // MainViewModel's start seeds the default fasting plans into the empty database.
        val plans = (app.componentHolder.generatedComponent() as AppComponent2).repository.get() as FastingPlansChecker
        idleUntil { !runBlocking { plans.hasNoPlans() } }
        assertFalse(runBlocking { plans.hasNoPlans() })
        // The loading screen's sync (MainLoadingSyncCoroutine kind 7) enqueues both migrations under the tags the
        // insights screens watch.
        assertEquals(1, work.getWorkInfosByTag("migrate_insight_bookmarks_id").get().count { it.id !in earlier })
        assertEquals(1, work.getWorkInfosByTag("migrate_read_insights_id").get().count { it.id !in earlier })
    }

    @Test
    fun aPushWithALinkOpensTheMainTabsAndThenTheLink() {
        val push = Pelveno("i1", "", emptyList(), "text", "c1", "category", "", "", "https://link.example/offer", "", "")
        val navController = startMainAndLoad(DeeplinkAction.HandlePelvenoPush(push))

        assertEquals(R.id.bottom_navigation, navController.currentDestination!!.id)
        assertEquals(R.id.dashboard, bottomNavigation(navController).selectedItemId)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://link.example/offer", opened.dataString)
    }

    @Test
    fun withAPlayStoreThatFindsNoPurchasesTheStartUpGoesOnPastThePurchaseCheckAndSeedsTheLiquids() {
        installPlayStore(app)
        // With no purchases on the device the purchase check syncs the user's features from the subscriptions
        // backend (a local server here).
        val server = jsonServer("/" to """{"features":[]}""")
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        try { startMainAndLoad(null) } finally { server.stop(0); System.clearProperty("subscriptions.baseUrl") }

        // The step after the purchase check seeds the default liquids into the empty database.
        val liquidsMissing = AppComponent2.provideGetLiquidTypesInteractor(app.componentHolder.generatedComponent() as AppComponent2)
        assertFalse(runBlocking { liquidsMissing() })
    }

    // Starts MainActivity as StartActivity's OpenMain effect does, with the real MainLoadingFragment as the graph's
    // start, and lets the start-up sync run until the loading screen has moved on (its network steps, and its billing
    // step without a store, fail on this machine, which moves the screen on too).
    private fun startMainAndLoad(launchAction: DeeplinkAction?): NavController {
        bindQuasaBex()
        controller = buildMainActivity(mainIntent(launchAction))
        val made = mutableListOf<Fragment>()
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                super.instantiate(classLoader, className).also { made += it }
        }
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(made.any { it is MainLoadingFragment })

        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        idleUntil { navController.currentDestination?.id == R.id.bottom_navigation }
        return navController
    }

    // The tab bar of the main tabs' real BottomNavigationFragment, once the nav host shows it in place of the loading
    // screen.
    private fun bottomNavigation(navController: NavController): BottomNavigationView {
        val host = mainHost(controller)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is BottomNavigationFragment }
        val tabs = host.childFragmentManager.primaryNavigationFragment as BottomNavigationFragment
        return tabs.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
    }
}
