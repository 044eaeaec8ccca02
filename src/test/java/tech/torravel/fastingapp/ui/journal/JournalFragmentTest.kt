package tech.torravel.fastingapp.ui.journal

import app.entity.DailyWeightEntity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeeplinkAction
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.shared.AppUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fasting.entity.FastingEntity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.main.MainActivity

// The journal tab as the user reaches it: MainActivity through the manifest's App with the OpenJournal launch
// action, the loading screen, then the main tabs' journal tab, whose JournalFragment (its Hilt base) gets
// JournalViewModel from ViewModelC (id 50). The day's entries come from the fasting database through
// JournalByDateMapper / JournalItemsByDateLoader.
@RunWith(RobolectricTestRunner::class)
class JournalFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    // Crashlytics (the loading screen's error path) ends the process on an uncaught exception when the JVM has no
    // handler: this one prints it, as MainActivityStartTest's does.
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    private lateinit var controller: ActivityController<MainActivity>

    // Ends the screen and lets its last queued work run before Robolectric empties the main looper (see
    // MainActivityStartTest).
    @After
    fun endTheScreen() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // A fast stored for today (01:00 to 02:00) and a weigh-in of today are listed on the journal's today page.
    @Test
    fun theJournalListsTodaysStoredFast() {
        val start = LocalDate.now().atTime(1, 0)
        val repository = (app.componentHolder.generatedComponent() as AppComponent2).repository.get() as FastingPlansChecker
        runBlocking { repository.database.fastingDao().insert(FastingEntity("f1", start, start.plusHours(1), 3_600_000L, 2, "", true)) }
        val weights = ((app.componentHolder.generatedComponent() as AppComponent2).provider27.get() as tech.torravel.fastingapp.data.local.db.PersistenceDatabase).dailyWeightDao()
        runBlocking { weights.insert(DailyWeightEntity(LocalDate.now(), 72.5f, start.plusHours(3))) }

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val service = Robolectric.buildService(QuasaBex::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, QuasaBex::class.java), service.onBind(Intent()))
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, AppUtils.createMainIntent(app, bundleOf("arg_launch_action" to DeeplinkAction.OpenJournal))).setup()
        val activity = controller.get()

        val until = System.currentTimeMillis() + 15_000
        while (!texts(activity.window.decorView).containsAll(listOf("Fast 01:00 - 02:00", "Weight 72.5")) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(listOf("Fast 01:00 - 02:00", "Weight 72.5")))
    }

    // The texts the compose views under the given view show.
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
