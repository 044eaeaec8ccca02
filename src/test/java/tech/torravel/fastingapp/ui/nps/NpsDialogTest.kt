package tech.torravel.fastingapp.ui.nps

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.download.LoaderManager
import app.download.Priority
import app.hydration.functions.HydrationHolder
import app.message.NpsDestination
import app.shared.AppUtils
import com.google.gson.Gson
import fasteasy.dailyburn.fastingtracker.R
import feedback.FeedbackType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fitapps_nps.domain.model.MutableFeedback

// The popup queue opens the NPS survey as the dashboard queues it (NpsDestination with the NPS type): NpsDialog,
// injected through its Hilt base, gets NpsViewModel from NpsViewModelFactory. A score on the score bar enables the
// button; then the comment, then no e-mail: FeedbackSender enqueues the unique 'send_feedback' work with the
// feedback as JSON, and the sent signal closes the dialog.
@RunWith(RobolectricTestRunner::class)
class NpsDialogTest {

    @Test
    fun aScoreAndCommentAreQueuedForSending() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.main_nav_graph)
        val start = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .apply { id = View.generateViewId(); setClassName(Fragment::class.java.name) }
        graph.addDestination(start)
        graph.setStartDestination(start.id)
        navController.setGraph(graph, null)

        val popups = LoaderManager()
        runBlocking { popups.startLoaders() }
        val args = AppUtils.createRatingArgs(FeedbackType.NPS, 0, 0)
        popups.dispatchStrategy(NpsDestination(args, Priority.LOW).withFallback(HydrationHolder(navController)))
        waitFor { host.childFragmentManager.fragments.any { it is NpsDialog && it.view != null } }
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
        assertEquals(start.id, navController.currentDestination?.id)
    }

    // The work's input, read from WorkManager's database off the main thread (Room refuses it there).
    private fun workInput(app: App, id: java.util.UUID): String? = java.util.concurrent.Executors.newSingleThreadExecutor().submit<String?> {
        androidx.work.impl.WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id.toString())
            ?.input?.getString("mutable_feedback")
    }.get()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, done())
    }
}
