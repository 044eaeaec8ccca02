package app.fasting.ui2

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di2.AppComponent2
import app.prefs.ext.setValue
import app.shared.AppUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.sun.net.httpserver.HttpServer
import host.HostContext
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.workers.SyncRemindersConfigToRemoteWorker

// MainActivity through the manifest's App, for a signed-in user: MainViewModel's start sends the reminder settings to
// the backend (a local server, backend.baseUrl) and then the latest batch of them; that update fails, so its error
// handler (EffectFunction 25) signals the activity (SignalCollector), whose handler kind 5 leaves the update to
// SyncRemindersConfigToRemoteWorker (unique work, first run after 5 minutes) instead of sending it again at once.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HostContext::class])
class RemindersSyncRetryTest {

    private val updates = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/reminders") { exchange ->
            // The reminder settings: the start's sync is taken, every later update fails (the Pelveno sender flag,
            // sent on its own, is taken).
            val body = exchange.requestBody.readBytes().decodeToString()
            val settings = exchange.requestMethod == "PATCH" && "is_pelveno_sender" !in body
            val status = if (settings && updates.incrementAndGet() > 1) 500 else 200
            val answer = if (exchange.requestMethod == "GET") "{}".toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(status, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${address.port}/")
    }
    private val app: App by lazy { ApplicationProvider.getApplicationContext() }
    private lateinit var controller: ActivityController<MainActivity>

    // Crashlytics ends the process on an uncaught exception when the JVM has no handler (as in MainActivityStartTest).
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    @After
    fun close() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        WorkManagerImpl.setDelegate(null)
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun aFailedRemindersUpdateIsLeftToTheSyncWorker() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        // A signed-in user past the plan onboarding: the default plans are there, 16:8 selected.
        runBlocking {
            app.prefManager.authToken.setValue("token")
            (app.componentHolder.generatedComponent() as AppComponent2).createDefaultPlansSeeder().seedDefaultPlans(0L)
        }
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, AppUtils.createMainIntent(app, null)).setup()

        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_reminders_config_to_remote").get() }
        val deadline = System.currentTimeMillis() + 60_000
        while (work().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }

        val info = work().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertTrue(SyncRemindersConfigToRemoteWorker::class.java.name in info.tags)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // The start's sync and the one failed update: nothing sends it again.
        assertEquals(2, updates.get())
    }
}
