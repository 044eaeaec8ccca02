/*
 * Runs a foreground step-counting service that keeps a notification current and hands periodic
 * saves to PedometerSaveLoop. onCreate enters the foreground and starts the step detector. It then
 * launches coroutines on one Main-based SupervisorJob scope: goal and stepsState changes redraw
 * the notification, user emissions fill unitSettings, and counter events update steps. A 10-second
 * ticker redraws as well, and collectDailySteps feeds stepsState from storage. The notification
 * reads the shared fields steps, unitSettings and stepsState. onDestroy unregisters the sensor
 * listener before cancelling the scope, which stops every collector.
 */
package tech.torravel.fastingapp.ui.pedometer

import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import app.pedometer.util.today
import app.meal3.DailySteps
import app.meal3.User
import logging.logException
import flows.toSharedFlow
import app.user2.DailyStepGoalSource
import app.user2.DailyStepsEnsurer
import app.user2.DailyStepsSaver
import app.user2.GetDailyStepsInteractor2
import app.user2.UserFlowInteractor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.pedometer.jobs.PedometerNotificationHelper
import app.pedometer.jobs.PedometerServiceBase
import app.pedometer.jobs.PedometerSaveLoop
import app.user2.StepsDurationParams
import app.user2.UserWithId
import permissions.canRunForeground
import app.steps.StepTracker
import units.UnitSystem

class PedometerService : PedometerServiceBase() {

    companion object {
        /**
         * Starting step count, used both for steps and for the initial DailySteps row.
         */
        private const val INITIAL_VALUE = 0
        /**
         * 10 000 ms; the interval of the notification ticker in onCreate.
         */
        val STEPS_UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10)
    }

    @Inject
    lateinit var getDailyStepsByDateFlowInteractor: GetDailyStepsInteractor2

    @Inject
    lateinit var stepsSettings: DailyStepsSaver

    @Inject
    lateinit var stepsUnits: DailyStepsEnsurer

    @Inject
    lateinit var notificationHelper: PedometerNotificationHelper

    @Inject
    lateinit var stepsCounterManager: StepTracker

    @Inject
    lateinit var getDailyStepsGoalInteractor: DailyStepGoalSource

    @Inject
    lateinit var getUserFlowInteractor: UserFlowInteractor

    /**
     * The counter is created on first access to value, which happens in onCreate.
     */
    val stepsCounterLazy = lazy {
        stepsCounterManager.getStepsCounter()
    }

    private var steps = INITIAL_VALUE
    /**
     * Null until the user flow first emits. Until then the notification falls back to METRIC and
     * saveSteps returns without saving.
     */
    private var unitSettings: User? = null
    var lastUpdateTime: Long = 0

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Holds today's row with zero totals until storage emits a real one.
     */
    private val stepsState = MutableStateFlow(
        DailySteps(today(), INITIAL_VALUE, 0.0, 0.0, 0L)
    )

    private var stepsJob: Job? = null

    private suspend fun collectDailySteps() {
        // Any earlier collection is cancelled so that only one job writes stepsState.
        stepsJob?.cancel()

        // The date is fixed to today() at the time of the call.
        val stepsFlow = getDailyStepsByDateFlowInteractor.getDailySteps(date = today())

        val sharedStepsFlow = stepsFlow.toSharedFlow()
        stepsJob = scope.launch(EmptyCoroutineContext) {
            // Null emissions are skipped, so stepsState keeps its last row.
            sharedStepsFlow.collect { dailySteps -> dailySteps?.let { stepsState.value = it } }
        }
    }

    private suspend fun updateNotification(dailySteps: DailySteps) {
        val helper = notificationHelper
        // Steps and units are read once here, before the notification lambda runs.
        val currentSteps = steps
        val measureSystem = unitSettings?.units ?: UnitSystem.METRIC

        helper.showNotification {
            helper.notificationContent(
                dailySteps = dailySteps,
                measureSystem = measureSystem,
                currentSteps = currentSteps
            )
        }
    }

    private fun startForegroundNotification() {
        val canRunForegroundService = canRunForeground()
        // Without foreground permission, the service removes its notification and stops itself.
        if (!canRunForegroundService) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return
        }
        try {
            // On API 34 and above, the foreground service type HEALTH is passed through
            // ServiceCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Put service to foreground mode - show notification in the shade
                val notification = runBlocking {
                    notificationHelper.notificationContent(
                        dailySteps = stepsState.value,
                        measureSystem = unitSettings?.units ?: UnitSystem.METRIC,
                        currentSteps = steps
                    )
                }
                // Both branches use id 101, so the repeated calls from onStartCommand replace the
                // same notification.
                ServiceCompat.startForeground(this, 101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH)
            } else {
                // Put service to foreground mode - show notification in the shade
                val notification = runBlocking {
                    notificationHelper.notificationContent(
                        dailySteps = stepsState.value,
                        measureSystem = unitSettings?.units ?: UnitSystem.METRIC,
                        currentSteps = steps
                    )
                }
                startForeground(
                    101,
                    notification
                )
            }
        } catch (e: Exception) {
            // The failure is only logged, and the service keeps running in either case.
            val exception = Throwable(
                "PedometerService:",
                e
            )
            exception.logException { PedometerService::class.java.simpleName }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null // service will not support binding
    }

    override fun onCreate() {
        super.onCreate()

        // The service goes to the foreground before the sensor and flow work starts.
        startForegroundNotification()

        stepsCounterManager.stepDetector.start(stepsCounterManager.sensorEventListener)

        val dailyStepsGoalFlow = getDailyStepsGoalInteractor.getDailyStepGoal()
        scope.launch(EmptyCoroutineContext) {
            // A goal change redraws the notification with the current daily row.
            dailyStepsGoalFlow.collect { updateNotification(stepsState.value) }
        }

        val userFlow = getUserFlowInteractor.observeUser().toSharedFlow()
        scope.launch(EmptyCoroutineContext) {
            userFlow.collect { user -> unitSettings = user }
        }

        val stepsCounter = stepsCounterLazy.value

        // The counter feeds the shared flow only while it is being collected
        val stepEvents = MutableSharedFlow<Int>()
        // onStart subscribes the counter as collection begins; onCompletion unsubscribes it when
        // the scope is cancelled.
        val stepsFlow = stepEvents
            .onStart { stepsCounter.subscribe(stepEvents) }
            .onCompletion { stepsCounter.unsubscribe(stepEvents) }

        // Counter events are collected on the IO dispatcher, and only steps is updated; no redraw
        // happens here.
        scope.launch(Dispatchers.IO) {
            stepsFlow.collect { newSteps -> steps = newSteps }
        }

        scope.launch(EmptyCoroutineContext) {
            stepsState.collect { dailySteps -> updateNotification(dailySteps) }
        }

        lastUpdateTime = System.currentTimeMillis()

        scope.launch {
            // Changes to steps alone do not trigger a redraw, so this loop refreshes the
            // notification every STEPS_UPDATE_INTERVAL_MS.
            while (isActive) {
                delay(STEPS_UPDATE_INTERVAL_MS)
                updateNotification(stepsState.value)
            }
        }

        scope.launch {
            collectDailySteps()
        }

        // Every 10 s the steps counted since the last save are added to today's row (lastUpdateTime is its clock).
        scope.launch { PedometerSaveLoop(this@PedometerService)(this) }
    }

    /** Adds [steps] walked in [seconds] to today's daily steps: steps and distance, then calories and time. */
    suspend fun saveSteps(steps: Int, seconds: Long) {
        val user = unitSettings ?: return
        // Today's row is ensured first, so the save in the next line has a row to add to.
        stepsUnits.ensureDailySteps(UserWithId(steps, user))
        stepsSettings(StepsDurationParams(steps, seconds, user))
    }

    override fun onDestroy() {
        // Inside with, this is the detector, so the detector itself is unregistered as the
        // listener.
        with(stepsCounterManager.stepDetector) {
            sensorEventListener = null
            sensorManager.unregisterListener(this)
        }

        // Cancelling the scope ends every loop and collector above, which also triggers the
        // counter unsubscribe.
        scope.cancel()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForegroundNotification()
        // START_STICKY asks the system to recreate the service after killing it, possibly with a
        // null intent.
        return START_STICKY
    }
}
