package tech.torravel.fastingapp.ui.fasting.body_status_a

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.bodystatus3.BodyStatus
import app.dashboard.DashboardFragment
import app.deeplink.DeeplinkAction
import app.fasting.mvi.DataState
import app.fasting.mvi.OnBodyStatusClicked
import app.shared.AppUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fasteasy.dailyburn.fastingtracker.R
import java.time.Duration
import java.time.LocalDateTime
import org.junit.After
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import tech.torravel.fastingapp.workers.SendTriggerWorker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.main.MainActivity

// A fast stored as started 13.5 hours ago: the dashboard's timer card (FastingTimerViewModel) names the stage for that
// hour; its tap (the event the card posts) navigates by action_fasting_to_body_status_a to BodyStatusFragment, whose
// BodyStatusViewModel (ViewModelC id 102) starts on that stage and the screen shows its message. The tap also sends the
// insight trigger first_body_status_check (InsightTriggerViewModel enqueues SendTriggerWorker, which waits for a network).
@RunWith(RobolectricTestRunner::class)
class BodyStatusFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun endTheScreen() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theTimerCardOpensTheStageOfTheCurrentFastingHour() {
        app.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE).edit()
            .putString("pref_start_time", LocalDateTime.now().minusHours(13).minusMinutes(30).toString()).commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val service = Robolectric.buildService(QuasaBex::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, QuasaBex::class.java), service.onBind(Intent()))
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, AppUtils.createMainIntent(app, bundleOf("arg_launch_action" to DeeplinkAction.OpenFasting))).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val dashboard = { host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<DashboardFragment>()?.firstOrNull() }
        idleUntil { (dashboard()?.getFastingTimerViewModel()?.state?.value as? DataState)?.isFasting == true }
        val timer = dashboard()!!.getFastingTimerViewModel().state.value as DataState
        assertEquals(BodyStatus.HORMONE_INCREASE, timer.bodyStatus)

        val earlier = WorkManager.getInstance(app).getWorkInfosByTag(SendTriggerWorker::class.java.name).get().map { it.id }
        dashboard()!!.getFastingTimerViewModel().sendEvent(OnBodyStatusClicked(timer.bodyStatus?.key, "center"))
        val screen = { host.childFragmentManager.fragments.filterIsInstance<BodyStatusFragment>().firstOrNull()?.takeIf { it.view != null } }
        val message = app.getString(R.string.body_status_hormone_increase_message_b)
        val shown = { (screen()?.requireView() as? ViewGroup)?.getChildAt(0)?.let { it as ViewRootForTest }?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == message } } }
        idleUntil { shown() }
        assertEquals(true, shown())
        // WorkManager keeps one instance in the JVM: only the request made since the tap counts.
        val trigger = WorkManager.getInstance(app).getWorkInfosByTag(SendTriggerWorker::class.java.name).get().single { it.id !in earlier }
        assertEquals(WorkInfo.State.ENQUEUED, trigger.state)
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}
