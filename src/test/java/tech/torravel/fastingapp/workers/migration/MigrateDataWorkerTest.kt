package tech.torravel.fastingapp.workers.migration

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.sync5.FastingSynchronizer
import com.sun.net.httpserver.HttpServer
import fasting.entity.FastingEntity
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import tech.torravel.fastingapp.App

// The fasting migration as the loading screen starts it (MainLoadingViewModel enqueues MigrateDataWorker when a
// stored fast is not on the server): WorkManager builds the worker through the app's factory (IndexedProvider 1),
// FastingSynchronizer sends the fasts to the backend (backend.baseUrl, read when App builds its graph) and marks them
// synchronized.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MigrateDataWorkerTest {

    private val posted = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/fasting") { exchange ->
            if (exchange.requestMethod == "POST") posted += exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${address.port}/")
    }

    private val app: App by lazy { ApplicationProvider.getApplicationContext() }

    @After
    fun stopServer() {
        WorkManagerImpl.setDelegate(null)
        server.stop(0)
        System.clearProperty("backend.baseUrl")
    }

    @Test
    fun aFastStoredOfflineGoesToTheBackendAndIsMarkedSynchronized() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // WorkManager keeps one instance in the JVM, made for the first test's App: this App gets its own (its worker
        // factory, its databases), as a process of its own would.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        val component = app.componentHolder.generatedComponent() as AppComponent2
        val fastings = component.repository.get() as FastingPlansChecker
        val start = LocalDate.now().atTime(1, 0)
        runBlocking {
            component.createDefaultPlansSeeder().seedDefaultPlans(0L)
            val plan = component.createAllPlansInteractor().getAllFastingPlans().first()
            fastings.database.fastingDao().insert(FastingEntity("offline-fast", start, start.plusHours(16), 57_600_000L, plan.id, "", false))
        }

        // The request MainLoadingViewModel's migration step enqueues, less its network constraint (Robolectric's
        // connectivity never reports a network to WorkManager's constraint tracker).
        val request = OneTimeWorkRequest.Builder(MigrateDataWorker::class.java)
            .setInputData(workDataOf("type_arg" to FastingSynchronizer::class.qualifiedName))
            .build()
        WorkManager.getInstance(app).enqueue(request)
        val until = System.currentTimeMillis() + 60_000
        while (WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.state?.isFinished != true && System.currentTimeMillis() < until) {
            // WorkManager's scheduling passes through the main thread.
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!.state)
        // The fast stored offline is among those sent.
        assertTrue(posted.any { it.contains("\"offline-fast\"") })
        val synchronized = fastings.database.query("SELECT is_synchronized FROM fasting WHERE id = ?", arrayOf("offline-fast"))
            .use { it.moveToFirst(); it.getInt(0) }
        assertEquals(1, synchronized)
    }
}
