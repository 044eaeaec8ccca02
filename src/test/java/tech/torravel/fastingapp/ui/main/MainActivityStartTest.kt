package tech.torravel.fastingapp.ui.main

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.deeplink.DeeplinkAction
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.shared.AppUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pelveno.push.Pelveno
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingFragment

// The manifest's App hosts the activity: its activity component injects it, ViewModelC gives it MainViewModel
// (id 11), QuasaBexViewModel and the start destination's MainLoadingViewModel (id 12); the main tabs' real
// BottomNavigationFragment (its Hilt base injects it through the fragment component) gets BottomNavigationViewModel
// (id 15) and the activity's InsightTriggerViewModel.
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>

    // Crashlytics, which the loading screen's error path reaches, hands an uncaught exception on to the process's
    // handler and ends the process when there is none (the JVM has none): this one prints it as the JVM does.
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    // Robolectric empties the main looper and the choreographer after a test, but Compose's dispatcher (one in the
    // JVM) would go on waiting for the work and the frame it queued there, and no later screen would get either: the
    // test ends its screen (its progress indicator asks for frames without end) and lets that last work run.
    @After
    fun endTheScreen() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun theLoadingScreenSendsTheUserToTheMainTabsWithTheLaunchActionAndTheDefaultPlansAreSeeded() {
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
        val end = System.currentTimeMillis() + 5_000
        while (runBlocking { plans.hasNoPlans() } && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        assertFalse(runBlocking { plans.hasNoPlans() })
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
    fun theLoadingScreenHasTheOldInsightIdsMigratedByWorkers() {
        // A bookmark and a read story still under their old ids.
        val db = (app.componentHolder.generatedComponent() as AppComponent2).provider27.get() as PersistenceDatabase
        db.openHelper.writableDatabase.execSQL("INSERT INTO save_insights_id (article_id, is_new) VALUES (1, 0)")
        db.openHelper.writableDatabase.execSQL("INSERT INTO read_insights_id (article_id) VALUES (2)")
        startMainAndLoad(DeeplinkAction.OpenJournal)

        // The loading screen's sync (MainLoadingSyncCoroutine kind 7) enqueues both migrations under the tags the
        // insights screens watch.
        val work = WorkManager.getInstance(app)
        assertEquals(1, work.getWorkInfosByTag("migrate_insight_bookmarks_id").get().size)
        assertEquals(1, work.getWorkInfosByTag("migrate_read_insights_id").get().size)
    }

    // Starts MainActivity as StartActivity's OpenMain effect does, with the real MainLoadingFragment as the graph's
    // start, and lets the start-up sync run until the loading screen has moved on (its network and billing steps
    // fail on this machine, which moves the screen on too).
    private fun startMainAndLoad(launchAction: DeeplinkAction): NavController {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // As the manifest's FirebaseInitializer does at process start (the tree has no google-services values;
        // the app outlives a test in the sandbox).
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        // The system binds MainActivity's connector to the fasting service; here Robolectric hands out the binder
        // of a QuasaBex it created.
        val service = Robolectric.buildService(QuasaBex::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, QuasaBex::class.java), service.onBind(Intent()))
        val intent = AppUtils.createMainIntent(app, bundleOf("arg_launch_action" to launchAction))
        controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        // The loading screen's progress indicator asks for frames without end: they come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val made = mutableListOf<Fragment>()
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                super.instantiate(classLoader, className).also { made += it }
        }
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(made.any { it is MainLoadingFragment })

        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val until = System.currentTimeMillis() + 10_000
        while (navController.currentDestination?.id != R.id.bottom_navigation && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
        return navController
    }

    // The tab bar of the main tabs' real BottomNavigationFragment, once the nav host shows it in place of the loading
    // screen.
    private fun bottomNavigation(navController: NavController): BottomNavigationView {
        val host = (navController.context as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val until = System.currentTimeMillis() + 10_000
        while (host.childFragmentManager.primaryNavigationFragment !is BottomNavigationFragment && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
        val tabs = host.childFragmentManager.primaryNavigationFragment as BottomNavigationFragment
        return tabs.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
    }
}
