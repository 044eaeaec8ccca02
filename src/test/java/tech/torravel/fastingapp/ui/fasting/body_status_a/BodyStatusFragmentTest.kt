package tech.torravel.fastingapp.ui.fasting.body_status_a

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.bodystatus3.BodyStatus
import app.deeplink.DeeplinkAction
import app.fasting.mvi.DataState
import app.fasting.mvi.OnBodyStatusClicked
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import java.time.LocalDateTime
import org.junit.After
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.courses.shownView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import tech.torravel.fastingapp.workers.SendTriggerWorker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.dashboardTab
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.openMainActivity

// A fast stored as started 13.5 hours ago: the dashboard's timer card (FastingTimerViewModel) counts down the fast's
// remaining time and names the stage for that hour; its tap (the event the card posts) navigates by action_fasting_to_body_status_a to BodyStatusFragment, whose
// BodyStatusViewModel (ViewModelC id 102) starts on that stage and the screen shows its message. The tap also sends the
// insight trigger first_body_status_check (InsightTriggerViewModel enqueues SendTriggerWorker, which waits for a network).
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class BodyStatusFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun theTimerCardOpensTheStageOfTheCurrentFastingHour() {
        app.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE).edit()
            .putString("pref_start_time", LocalDateTime.now().minusHours(13).minusMinutes(30).toString()).commit()
        controller = openMainActivity(DeeplinkAction.OpenFasting)
        val host = mainHost(controller)
        val dashboard = { dashboardTab(host) }
        idleUntil { (dashboard()?.getFastingTimerViewModel()?.state?.value as? DataState)?.isFasting == true }
        val timer = dashboard()!!.getFastingTimerViewModel().state.value as DataState
        assertEquals(BodyStatus.HORMONE_INCREASE, timer.bodyStatus)
        assertEquals(R.string.fasting_remaining_time, (timer.title as app.core2.ResourceText).resId)

        val earlier = WorkManager.getInstance(app).getWorkInfosByTag(SendTriggerWorker::class.java.name).get().map { it.id }
        dashboard()!!.getFastingTimerViewModel().sendEvent(OnBodyStatusClicked(timer.bodyStatus?.key, "center"))
        val view = shownView<BodyStatusFragment>(host, app.getString(R.string.body_status_hormone_increase_message_b), moveClock = true)!!
        // WorkManager keeps one instance in the JVM: only the request made since the tap counts.
        val trigger = WorkManager.getInstance(app).getWorkInfosByTag(SendTriggerWorker::class.java.name).get().single { it.id !in earlier }
        assertEquals(WorkInfo.State.ENQUEUED, trigger.state)

        // Its back row (BackClicked, the view model's Back effect) leaves it for the tabs.
        click(node(view, "Back")!!)
        idleUntil { host.childFragmentManager.fragments.none { it is BodyStatusFragment && it.view != null } }
        assertEquals(R.id.bottom_navigation, (host as androidx.navigation.fragment.NavHostFragment).navController.currentDestination?.id)
    }
}
