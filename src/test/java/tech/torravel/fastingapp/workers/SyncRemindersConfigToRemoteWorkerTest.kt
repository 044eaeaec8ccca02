/*
 * Runs the reminders-config sync worker against a local HTTP server and an in-memory Room
 * database, and asserts which fields it PATCHes. The server answers other requests on
 * /user/reminders with a config whose hydration reminder is off, and it keeps the body of any
 * PATCH in sent. The test seeds treat days, a fasting plan and a hydration reminder, then wires
 * the reminder providers, the repository and RemindersConfigSync by hand. It runs doWork once and
 * reads sent back as a JSON map. Each test instance owns its own server and database, and the
 * @After method releases both.
 */
package tech.torravel.fastingapp.workers

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.common.SharedHelpers
import app.coroutines.FastingPlansQuery
import app.coroutines.ObserveFastingState
import app.fasting.usecase.FastingFlowProvider
import app.fasting.usecase.FastingPlansFlowProvider
import app.fasting.usecase.TreatDaysFlowHolder
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.network.api.UserApi
import app.notification.permission.ReminderType
import app.prefs2.CaloriesPreferences
import app.prefs3.FastingStartTimeStore
import app.reminders.BedtimeReminderResolver
import app.reminders.FastingFlagStore
import app.reminders.FastingGoalReachedReminderSyncer
import app.reminders.FastingStateReminderProperty
import app.reminders.FastingStateReminderSchedule
import app.reminders.FastingStatusStore
import app.reminders.ReminderTimeSync
import app.reminders.ReminderTimesSyncer
import app.reminders.ReminderUpdatesFlowProvider
import app.reminders.RemindersConfigSync
import app.reminders.RemindersMapSaver
import app.reminders.RemindersRepositoryHolder
import app.reminders.WeightReminderPropertyInteractor
import app.reminders2.NotificationData
import com.google.gson.Gson
import fasting.entity.FastingPlanEntity
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.RemindersRepository
import retrofit2.Converter
import retrofit2.Retrofit
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import java.lang.reflect.Type
import java.net.InetSocketAddress
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.UUID
import java.util.concurrent.Executors
import app.flow.offlineFastingPlans

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncRemindersConfigToRemoteWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The in-memory database starts empty for every test instance, and its contents vanish when it
     * is closed.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()
    /**
     * The server's handler thread writes this value and the test reads it after doWork returns. It
     * stays null if no PATCH arrives, and then the assertions on the parsed body cannot pass.
     */
    private var sent: String? = null

    // The backend on this machine holds a reminders config with the hydration reminder off.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Port 0 on the line above lets the system pick a free port, which the test reads back
        // through server.address.port. Only PATCH bodies are recorded; every other method gets the
        // fixed config.
        createContext("/user/reminders") { exchange ->
            val body = if (exchange.requestMethod == "PATCH") {
                sent = exchange.requestBody.reader().readText()
                ByteArray(0)
            } else {
                """{"hydration_reminder_on":false}""".toByteArray()
            }
            // A length of -1 tells HttpServer the reply has no body, which fits the empty PATCH
            // answer. Otherwise the exact byte count is declared before the body is written.
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The server is started during construction, so it is already listening when the test
        // builds the Retrofit base URL from its port.
        start()
    }

    @After
    fun stop() {
        // stop(0) closes the server without waiting for exchanges still in progress.
        server.stop(0)
        db.close()
    }

    @Test
    fun theStoredRemindersThatDifferFromTheServersAreSent() = runBlocking<Unit> {
        // This one preferences object is handed to every syncer and store below, so the values
        // written here are the ones the sync reads.
        val prefs = CaloriesPreferences(context)
        prefs.treatDays.set(listOf(DayOfWeek.SUNDAY))
        // The plan goes through the DAO of the same database that offlineFastingPlans is given
        // below.
        db.fastingPlanDao().insertAllOrReplace(
            listOf(FastingPlanEntity(0, 16, 8, "advanced", LocalTime.of(12, 0), LocalTime.of(20, 0), true))
        )
        // The assertions below expect 9 * 3600 to be sent as "09:00" and 5400 as an interval of
        // 90. The stored on flag differs from the server's false, so the hydration entries must
        // appear in the PATCH.
        ReminderTimesSyncer(prefs).write(NotificationData(ReminderType.HYDRATION, true, 9 * 3600L, 21 * 3600L, null, 5400L))

        // Retrofit requires the base URL to end in a slash, because relative endpoint paths are
        // resolved against it.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonFactory).build().create(UserApi::class.java)
        val repository = RemindersRepository(api)
        val checker = offlineFastingPlans(context, db)
        val plans = FastingPlansQuery(checker, LiquidMapper(3))
        // This is a local function, so each consumer gets its own ObserveFastingState built over
        // the same plans, start-time store and checker.
        fun state() = ObserveFastingState(plans, FastingStartTimeStore(context), SharedHelpers(), checker)
        val reminders = ReminderUpdatesFlowProvider(ReminderTimeSync(prefs), FastingStatusStore(prefs, state()),
            FastingGoalReachedReminderSyncer(prefs, state()), ReminderTimesSyncer(prefs),
            FastingStateReminderProperty(prefs, state()), FastingStateReminderSchedule(prefs, state()),
            FastingFlagStore(prefs, state()), BedtimeReminderResolver(prefs), FastingPlansFlowProvider(plans),
            WeightReminderPropertyInteractor(prefs), TreatDaysFlowHolder(FastingFlowProvider(prefs)))
        // Both holders wrap the same RemindersRepository, so the sync reads from and writes to the
        // one local server.
        val sync = RemindersConfigSync(reminders, RemindersRepositoryHolder(repository), RemindersMapSaver(repository))

        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") },
        )

        // The worker is constructed directly with the hand-wired sync, without going through any
        // WorkerFactory.
        assertEquals(ListenableWorker.Result.success(), SyncRemindersConfigToRemoteWorker(context, params, sync).doWork())
        // Gson reads JSON numbers in an untyped Map as Double, which is why the interval is
        // compared with 90.0.
        val body = Gson().fromJson(sent, Map::class.java)
        assertEquals(true, body["hydration_reminder_on"])
        assertEquals("09:00", body["hydration_reminder_start_time"])
        assertEquals(90.0, body["hydration_reminder_interval"])
        // An entry that already matches the server's config is left out.
        assertFalse(body.containsKey("weight_in_reminder_days"))
    }

    // converter-gson is not among the build's libraries: the app's models carry Gson keys.
    private object GsonFactory : Converter.Factory() {
        /**
         * A default Gson with no registered type adapters handles both directions.
         */
        private val gson = Gson()

        /**
         * Every response type is decoded here. use closes the body after its char stream is read,
         * even when parsing throws.
         */
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit)
            : Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
            body.use { gson.fromJson<Any?>(it.charStream(), type) }
        }

        /**
         * Every request body, the PATCH included, is serialised with Gson and sent as
         * application/json.
         */
        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
            gson.toJson(value).toRequestBody("application/json".toMediaType())
        }
    }
}
