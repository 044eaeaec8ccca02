/*
 * Builds HandlePushWorker through the App's own worker factory, with input data shaped like a push
 * message, and runs doWork directly. It then inspects the single notification Robolectric
 * recorded, and that notification's content PendingIntent. The parameters use a single-thread
 * executor shut down at the end, and progress and foreground updaters that fail the test if
 * called.
 */
package tech.torravel.fastingapp.workers

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelveno.push.Pelveno
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.start.StartActivity
import java.util.UUID
import java.util.concurrent.Executors

// The manifest's App makes the worker through its worker factory (BaseApplication's map, IndexedProvider case 0), as
// WorkManager does for the request CloudMessageService enqueues with the push's data.
@RunWith(RobolectricTestRunner::class)
class HandlePushWorkerTest {

    @Test
    fun aPushIsPostedAsANotificationThatOpensTheAppWithIt() = runBlocking<Unit> {
        // The typed getApplicationContext cast only works because this class has no application
        // override, so the manifest's App is the one created.
        val app = ApplicationProvider.getApplicationContext<App>()
        // Every value is a string, and the screen ids arrive comma-joined in a single key.
        val data = Data.Builder().putAll(
            mapOf("title" to "Fast tonight", "text" to "Your plan starts at 8 pm", "interaction_id" to "i1",
                "push_campaign_id" to "c1", "notification_type" to "hydration", "zenleto_screen_ids" to "s1,s2"),
        ).build()
        val executor = Executors.newSingleThreadExecutor()
        // Positional WorkerParameters: a random id, the push data, no tags, default runtime
        // extras, attempt 0 and generation 0, then the executor, task executor and the App's
        // factory.
        val params = WorkerParameters(
            UUID.randomUUID(), data, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), app.workManagerConfiguration.workerFactory,
            ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") },
        )
        // The App's factory is tried first and reflection is the fallback. The cast fails the test
        // if anything other than HandlePushWorker comes back.
        val worker = app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, HandlePushWorker::class.java.name, params) as HandlePushWorker

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // One notification on the promotions channel; its tap opens StartActivity with the push as a Pelveno payload.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("pelveno", posted.channelId)
        assertEquals("Fast tonight", posted.extras.getString("android.title"))
        // Robolectric keeps the Intent a PendingIntent was made from, so the test can read its
        // target and extras.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, opened.component!!.className)
        val push = opened.getParcelableExtra("notification_data", Pelveno::class.java)!!
        // The comma-joined "s1,s2" arrives as a two-item list, the text lands in the payload, and
        // the title "Fast tonight" is not among its fields.
        assertEquals(Pelveno("i1", "", listOf("s1", "s2"), "Your plan starts at 8 pm", "c1", "hydration", "", "", "", "", ""), push)
        executor.shutdown()
    }
}
