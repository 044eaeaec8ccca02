package tech.torravel.fastingapp.ui.nps

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.dashboard2.EnqueuePopup
import app.di2.AppComponent2
import app.di2.ViewModelC
import app.download.Priority
import app.message.NpsDestination
import app.shared.AppUtils
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import feedback.FeedbackType
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel
import tech.torravel.fitapps_nps.domain.model.MutableFeedback
import tech.torravel.fastingapp.ui.main.hostMainGraph
import tech.torravel.fastingapp.ui.main.queuePopup
import tech.torravel.fastingapp.workers.UpdateUserWorker

// The popup queue opens the NPS survey as the dashboard queues it (NpsDestination with the NPS type): NpsDialog,
// injected through its Hilt base, gets NpsViewModel from NpsViewModelFactory. A score on the score bar enables the
// button; then the comment, then no e-mail: FeedbackSender enqueues the unique 'send_feedback' work with the
// feedback as JSON, and the sent signal closes the dialog.
@RunWith(RobolectricTestRunner::class)
class NpsDialogTest {

    // The app, with the device id the subscriptions client reports; made at its first use (see LazyApplication below).
    private val app: App by lazy {
        ApplicationProvider.getApplicationContext<App>().also { Settings.Secure.putString(it.contentResolver, Settings.Secure.ANDROID_ID, "test-device") }
    }

    @Test
    fun aScoreAndCommentAreQueuedForSending() {
        val host = openSurvey(NpsDestination(AppUtils.createRatingArgs(FeedbackType.NPS, 0, 0), Priority.LOW))
        val navController = host.navController
        val start = navController.graph.startDestinationId
        val dialog = host.childFragmentManager.fragments.filterIsInstance<NpsDialog>().single()

        assertEquals(false, dialog.binding.btnAction.isEnabled)
        dialog.binding.scoreBar.ratingChangeListener!!.invoke(9)
        assertEquals(true, dialog.binding.btnAction.isEnabled)
        dialog.binding.btnAction.performClick()
        assertEquals(View.VISIBLE, dialog.binding.layoutFeedback.visibility)
        dialog.binding.etFeedback.setText("More recipes")
        dialog.binding.btnAction.performClick()
        assertEquals(View.VISIBLE, dialog.binding.layoutEmail.visibility)
        dialog.binding.btnAction.performClick()

        waitFor { host.childFragmentManager.fragments.none { it is NpsDialog } }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("send_feedback").get().single()
        val feedback = Gson().fromJson(workInput(app, work.id), MutableFeedback::class.java)
        assertEquals(9, feedback.rating)
        assertEquals("More recipes", feedback.message)
        assertEquals(FeedbackType.NPS, feedback.type)
        assertEquals(start, navController.currentDestination?.id)
    }

    // The work's input, read from WorkManager's database off the main thread (Room refuses it there).
    private fun workInput(app: App, id: java.util.UUID): String? = workData(app, id)?.getString("mutable_feedback")

    private fun workData(app: App, id: java.util.UUID): Data? = Executors.newSingleThreadExecutor().submit<Data?> {
        androidx.work.impl.WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id.toString())?.input
    }.get()

    // With the consent box checked on the e-mail step, the sent survey's consent and NPS group go to the user's profile:
    // the dialog enqueues UpdateUserWorker (its network constraint never met under Robolectric), which the app's worker
    // factory makes with that input and which PATCHes the user on the backend (a local server here, its address read
    // when the app builds its graph: the app is made after it).
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun anAnswerWithConsentReachesTheUsersProfile() {
        val patches = CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/user") { exchange ->
                patches += exchange.requestMethod + " " + exchange.requestBody.readBytes().decodeToString()
                val body = USER.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        try {
            val host = openSurvey(NpsDestination(AppUtils.createRatingArgs(FeedbackType.NPS, 0, 0), Priority.LOW))
            val dialog = host.childFragmentManager.fragments.filterIsInstance<NpsDialog>().single()
            dialog.binding.scoreBar.ratingChangeListener!!.invoke(10)
            dialog.binding.btnAction.performClick()
            dialog.binding.btnAction.performClick()
            dialog.binding.checkSendFeedback.isChecked = true
            dialog.binding.btnAction.performClick()
            waitFor { host.childFragmentManager.fragments.none { it is NpsDialog } }

            val work = WorkManager.getInstance(app).getWorkInfosByTag(UpdateUserWorker::class.java.name).get().single()
            val executor = Executors.newSingleThreadExecutor()
            val params = WorkerParameters(
                work.id, workData(app, work.id)!!, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
                WorkManagerTaskExecutor(executor), app.workManagerConfiguration.workerFactory,
                ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") },
            )
            val worker = app.workManagerConfiguration.workerFactory
                .createWorkerWithDefaultFallback(app, UpdateUserWorker::class.java.name, params) as UpdateUserWorker
            runBlocking { worker.doWork() }
            executor.shutdown()

            val patch = patches.single()
            assertTrue(patch, patch.startsWith("PATCH ") && "\"consent_nps\":true" in patch && "\"nps_group\":\"promoter\"" in patch)
        } finally {
            server.stop(0)
            System.clearProperty("backend.baseUrl")
        }
    }

    // The dashboard's start queues the survey while it is due (an active day past the stored period); the survey, once
    // shown, stores the day it was asked on as its period, so the next dashboard start does not queue it again.
    @Test
    fun aShownSurveyIsNotQueuedAgainTheSameActiveDay() {
        val component = app.componentHolder.generatedComponent() as AppComponent2
        val nps = AppComponent2.createNotificationUseCase(component).prefManager
        runBlocking { nps.currentActiveDay.value.set(2) }

        openSurvey(npsQueuedByDashboard(component, 60_000)!!)
        waitFor { nps.period.get() == 2 }

        assertNull(npsQueuedByDashboard(component, 3_000))
    }

    // The popup queue over a nav host on main_nav_graph (an empty start) in AuthActivity; it opens the given survey.
    private fun openSurvey(survey: NpsDestination): NavHostFragment {
        val activity = Robolectric.buildActivity(AuthActivity::class.java, Intent(app, AuthActivity::class.java)).setup().get()
        val host = hostMainGraph(activity)
        val navController = host.navController
        queuePopup(navController, survey)
        waitFor { host.childFragmentManager.fragments.any { it is NpsDialog && it.view != null } }
        return host
    }

    // The NPS survey a new DashboardViewModel (ViewModelC id 40) queues at its start, if it does within the time given.
    private fun npsQueuedByDashboard(component: AppComponent2, millis: Long): NpsDestination? {
        val store = ViewModelStore()
        val provider = ViewModelC(component, SavedStateHandle()).dashboardViewModelProvider
        val dashboard = ViewModelProvider(store, viewModelFactory { initializer { provider.get() as DashboardViewModel } })[DashboardViewModel::class.java]
        val queued = CopyOnWriteArrayList<Any>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { dashboard.events.collect { queued += (it as? EnqueuePopup)?.popupStrategy ?: it } }
        idleUntil(millis) { queued.any { it is NpsDestination } }
        job.cancel()
        store.clear()
        return queued.filterIsInstance<NpsDestination>().firstOrNull()
    }

    private companion object {
        // The user the backend answers a profile update with.
        const val USER = """{"user_id":7,"name":"Ann","email":"a@b.c","gender":"female","diet":"keto","age":30,
            "units":"metric","height":170.0,"start_weight":80.0,"target_weight":70.0,"weight":78.5,"goal":"lose","daily_step_goal":8000,
            "activity_level":"low","is_paid":false,"validation_status":"valid","created_at":"2026-01-02 10:00:00",
            "hydration_goal_ml":2000.0,"user_has_password_set":true,"consent_marketing":false,"platform":1,
            "is_donation_main_screen_enabled":false,"is_donation_user_profile_enabled":false,"guides_purchased":false}"""
    }

    private fun waitFor(done: () -> Boolean) = assertEquals(true, idleUntil(60_000, done))

    private fun idleUntil(millis: Long, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }
}
