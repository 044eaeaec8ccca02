package tech.torravel.fastingapp

import analytics.AnalyticsTracker
import codec.BinaryCodec
import app.sync4.DateUtils
import app.di2.BaseApplication
import app.di2.SettingsLambda
import lifecycle.ActiveActivitiesListener
import logging.LogSink
import network.errors.NetworkErrorReporter
import app.prefs2.CaloriesPreferences
import tech.torravel.fastingapp.workers.SyncRemoteConfigsWorker
import app.pedometer.util.currentDateTime
import app.worker.AppWorkerFactory
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class App : BaseApplication(), q8.d_2 {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var prefManager: CaloriesPreferences

    @Inject
    lateinit var activeActivitiesListener: ActiveActivitiesListener

    @Inject
    lateinit var appInitializer: AppWorkerFactory

    override fun onCreate() {
        super.onCreate()

        registerActivityLifecycleCallbacks(activeActivitiesListener.callback)
        BinaryCodec.logSink = LogSink(false, SettingsLambda.errorHandler, 1)
        NetworkErrorReporter.errorLogger = { NetworkErrorHandler(it, this).execute() }

        val contextHelperProvider = v4.a_2(this)
        // Creates the shared instance once (double-checked locking)
        if (w4.d_2.h == null) {
            synchronized(w4.d_2.g) {
                if (w4.d_2.h == null) {
                    w4.d_2.h = w4.d_2(contextHelperProvider)
                }
            }
        }

        // The remote config fetch and both sync jobs are set up only when the stored auth token is
        // non-empty.
        if (prefManager.authToken.get().isNotEmpty()) {
            // Applies the remote config settings on the remote config executor
            val settingsBuilder = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
            SettingsLambda.remoteConfigSettingsInit.invoke(settingsBuilder)
            val configSettings = settingsBuilder.build()
            val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            remoteConfig.setConfigSettingsAsync(configSettings)

            val workManager = r8.c0_2.d(this)
            // Using a unique name with REPLACE keeps one pending one-time sync instead of adding
            // one per launch.
            workManager.b(
                "track_feature_flags",
                q8.n_2.REPLACE,
                q8.z_2(SyncRemoteConfigsWorker::class.java).a() as q8.a0_2
            )

            // The target is 01:30 tomorrow, keeping the current seconds. At 14:10:05 the delay is
            // 11 h 20 min, or 40,800,000 ms.
            val nextRunWorkerDate: LocalDateTime = currentDateTime()!!.plusDays(1L)!!.withHour(1)!!.withMinute(30)
            val currentTime: Long = DateUtils.localDateTimeToEpochMillis(currentDateTime())
            // Because the target is always the next day, the delay runs from about 1.5 h just
            // before midnight to about 25.5 h just after.
            var delay: Long = DateUtils.localDateTimeToEpochMillis(nextRunWorkerDate) - currentTime
            val creationDate: Duration = Duration.ofDays(1L)
            val flexDuration: Duration = Duration.ofHours(1L)

            // Periodic request: interval at least 900000 ms, flex between 300000 ms and the interval
            val periodicBuilder: q8.m0_2 = q8.g0_2(SyncRemoteConfigsWorker::class.java)
            val workSpec = periodicBuilder.c
            val intervalMillis = a9.f_2.a(creationDate)
            val flexMillis = a9.f_2.a(flexDuration)
            val logTag = z8.q_2.u
            // With the 1-day interval (86,400,000 ms) and 1-hour flex (3,600,000 ms), none of
            // these warnings fire.
            if (intervalMillis < 900000L) {
                q8.x_2.d().g(logTag, "Interval duration lesser than minimum allowed value; Changed to 900000")
            }
            workSpec.h = qn.s_2.b(intervalMillis, 900000L)
            if (flexMillis < 300000L) {
                q8.x_2.d().g(logTag, "Flex duration lesser than minimum allowed value; Changed to 300000")
            }
            if (flexMillis > workSpec.h) {
                q8.x_2.d().g(logTag, "Flex duration greater than interval duration; Changed to $intervalMillis")
            }
            workSpec.i = qn.s_2.h(flexMillis, 300000L, workSpec.h)
            val unit = TimeUnit.MILLISECONDS
            periodicBuilder.c.g = unit.toMillis(delay)
            // Rejects a delay that would overflow a Long when added to the current wall-clock
            // millis.
            require(Long.MAX_VALUE - System.currentTimeMillis() > periodicBuilder.c.g) {
                "The given initial delay is too large and will cause an overflow!"
            }

            val workRequest = periodicBuilder.a() as q8.h0_2
            val enumMap = q8.m_2.REPLACE
            val name = "track_feature_flags_periodic"

            if (enumMap === q8.m_2.UPDATE) {
                val operation = r8.m_2()
                val updateWorkRunnable =
                    z.r0(workRequest, workManager, name, operation, 3)
                val runnable =
                    v5.c0_2(workManager, name, operation, updateWorkRunnable, workRequest, 1)
                workManager.d.a.execute(runnable)
            } else {
                // KEEP stays KEEP; any other policy except UPDATE becomes REPLACE.
                val existingPolicy =
                    if (enumMap === q8.m_2.KEEP) q8.n_2.KEEP else q8.n_2.REPLACE
                r8.u_2(
                    workManager, name, existingPolicy, listOf(
                        workRequest
                    )

                ).Q()
            }
        }
    }
}
