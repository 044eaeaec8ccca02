package tech.torravel.fastingapp

import analytics.AnalyticsTracker
import codec.BinaryCodec
import app.sync4.DateUtils
import app.di2.AppComponent2
import app.di2.BaseApplication
import com.appsflyer.AppsFlyerLib
import app.di2.SettingsLambda
import lifecycle.ActiveActivitiesListener
import logging.LogSink
import network.errors.NetworkErrorReporter
import app.prefs2.CaloriesPreferences
import tech.torravel.fastingapp.workers.SyncRemoteConfigsWorker
import app.pedometer.util.currentDateTime
import androidx.hilt.work.HiltWorkerFactory
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class App : BaseApplication(), androidx.work.Configuration.Provider {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var prefManager: CaloriesPreferences

    @Inject
    lateinit var activeActivitiesListener: ActiveActivitiesListener

    @Inject
    lateinit var appInitializer: HiltWorkerFactory

    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(appInitializer).build()

    override fun onCreate() {
        super.onCreate()

        registerActivityLifecycleCallbacks(activeActivitiesListener.callback)
        BinaryCodec.logSink = LogSink(false, SettingsLambda.EXCEPTION_HANDLER, 1)
        NetworkErrorReporter.errorLogger = { channel, details -> analyticsTracker.trackEvent(channel.key, details) }

        // AppsFlyer's unified deep links go to the app's one UdlHandler, which StartViewModel waits on and MainViewModel
        // clears. The tree holds no dev key to init and start the SDK with.
        AppsFlyerLib.getInstance().subscribeForDeepLink((generatedComponent() as AppComponent2).udlHandler)

        val contextHelperProvider = androidx.emoji2.bundled.BundledEmojiCompatConfig(this)
        // Creates the shared instance once (double-checked locking)
        androidx.emoji2.text.EmojiCompat.init(contextHelperProvider)

        // The remote config fetch and both sync jobs are set up only when the stored auth token is
        // non-empty.
        if (prefManager.authToken.get().isNotEmpty()) {
            // Applies the remote config settings on the remote config executor
            val settingsBuilder = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
            SettingsLambda.REMOTE_CONFIG_SETTINGS.invoke(settingsBuilder)
            val configSettings = settingsBuilder.build()
            val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            remoteConfig.setConfigSettingsAsync(configSettings)

            val workManager = androidx.work.WorkManager.getInstance(this)
            // Using a unique name with REPLACE keeps one pending one-time sync instead of adding
            // one per launch.
            workManager.enqueueUniqueWork(
                "track_feature_flags",
                androidx.work.ExistingWorkPolicy.REPLACE,
                androidx.work.OneTimeWorkRequest.Builder(SyncRemoteConfigsWorker::class.java).build()
            )

            // The target is 01:30 tomorrow, keeping the current seconds. At 14:10:05 the delay is
            // 11 h 20 min, or 40,800,000 ms.
            val nextRunWorkerDate: LocalDateTime = currentDateTime()!!.plusDays(1L)!!.withHour(1)!!.withMinute(30)
            val currentTime: Long = DateUtils.localDateTimeToEpochMillis(currentDateTime())
            // Because the target is always the next day, the delay runs from about 1.5 h just
            // before midnight to about 25.5 h just after.
            var delay: Long = DateUtils.localDateTimeToEpochMillis(nextRunWorkerDate) - currentTime
            val repeatInterval: Duration = Duration.ofDays(1L)
            val flexDuration: Duration = Duration.ofHours(1L)

            // Periodic request: interval at least 900000 ms, flex between 300000 ms and the interval
            // With the 1-day interval (86,400,000 ms) and 1-hour flex (3,600,000 ms), none of
            // WorkManager's clamping warnings fire.
            val periodicBuilder = androidx.work.PeriodicWorkRequest.Builder(SyncRemoteConfigsWorker::class.java, repeatInterval, flexDuration)
            periodicBuilder.setInitialDelay(delay, TimeUnit.MILLISECONDS)

            val workRequest = periodicBuilder.build()
            workManager.enqueueUniquePeriodicWork("track_feature_flags_periodic", androidx.work.ExistingPeriodicWorkPolicy.REPLACE, workRequest)
        }
    }
}
