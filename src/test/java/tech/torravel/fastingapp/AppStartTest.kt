package tech.torravel.fastingapp

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tech.torravel.fastingapp.workers.SyncRemoteConfigsWorker

// No application override: Robolectric creates the manifest's tech.torravel.fastingapp.App, so this runs the real
// start (BaseApplication builds AppComponent2, App.onCreate wires the workers' factory and WorkManager's configuration).
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    @Test
    fun signedInStartEnqueuesFeatureFlagSync() {
        // Robolectric ran App.onCreate with no stored token; a signed-in user's start runs it again with one.
        runBlocking { app.prefManager.authToken.value.set("token") }
        app.onCreate()

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("track_feature_flags").get()
        assertEquals(1, work.size)
        // The request names its worker class among its tags.
        assertTrue(SyncRemoteConfigsWorker::class.java.name in work[0].tags)

        // WorkManager makes the worker through App's factory map; its sync fetches the remote config (the stand-in's).
        val until = System.currentTimeMillis() + 60_000
        while (WorkManager.getInstance(app).getWorkInfoById(work[0].id).get()?.state?.isFinished != true && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work[0].id).get()!!.state)
    }
}
