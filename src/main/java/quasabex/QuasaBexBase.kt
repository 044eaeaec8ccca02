/*
 * Runs an Android service whose coroutines all share one main-thread scope, which onDestroy
 * cancels. Once created, it follows the non-null fasting states of the QuasaBex subclass and
 * passes each state to two adapter callbacks. startTickLoop pushes Unit into resultFlow every
 * tickDuration, and stops any earlier loop first. An end-fast start command records the fast from
 * its start time to now, then emits the stored record's id on eventFlow. Every cast here assumes
 * the concrete service is a QuasaBex.
 */
package quasabex

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import service.connector.LocalServiceBinder
import app.json.internal.FunctionReferenceAdapter
import fasting.FastingState
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

abstract class QuasaBexBase : Service() {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main
    )

    var timerJob: Job? = null

    // Set while a fast runs and the service is in the foreground with the ongoing fasting notification
    // (FunctionReferenceAdapter kind 2); StopIfNeeded leaves a started service running.
    var started: Boolean = false

    private val minuteTickDuration = Duration.ofMinutes(1)
    val fastingTickDuration = Duration.ofSeconds(1)
    /**
     * Read on every loop pass, so a change applies from the next delay.
     */
    var tickDuration: Duration = fastingTickDuration

    /**
     * Conflated with an initial Unit: only the latest tick is kept, and a new subscriber gets one
     * at once.
     */
    val resultFlow = ConflatedBroadcastChannel(Unit)
    /**
     * No replay or buffer, so ids emitted while nothing collects are lost.
     */
    val eventFlow = MutableSharedFlow<String>()
    val eventSource: SharedFlow<String> = eventFlow.asSharedFlow()

    val notificationLazy = lazy { (this as QuasaBex).fastingsState }

    suspend fun startTickLoop() {
        // Waiting for the old loop to end keeps two loops from ticking at once.
        timerJob?.cancelAndJoin()
        timerJob = scope.launch(Dispatchers.Main) {
            repeat(Int.MAX_VALUE) {
                delay(tickDuration.toMillis())
                resultFlow.trySend(Unit)
            }
        }
    }

    /**
     * Each fasting state sets the tick rate and the ongoing notification (FunctionReferenceAdapter kinds 1 and 2,
     * updateTickFrequency and updateForeground); a service with no selected plan has no state to act on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        // launchIn ties collection to scope, so onDestroy stops it.
        notificationLazy.value.value.filterNotNull()
            .onEach(FunctionReferenceAdapter(1, this) as suspend (FastingState) -> Unit)
            .onEach(FunctionReferenceAdapter(2, this) as suspend (FastingState) -> Unit)
            .launchIn(scope)
    }

    override fun onBind(intent: Intent): IBinder {
        return LocalServiceBinder(this as QuasaBex)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "action_end_fast") {
            scope.launch {
                // Takes only the first state; with no state, or no start time, no fast is
                // recorded.
                val fasting = notificationLazy.value.value.firstOrNull() ?: return@launch
                val interactorStop = (this@QuasaBexBase as QuasaBex).fastingRepository
                val startTime = fasting.fastStartTime ?: return@launch
                val now = LocalDateTime.now()
                val result = interactorStop.recordFast(startTime, now, fasting.plan.id)
                val id = result.id ?: throw IllegalArgumentException("Required value was null.".toString())
                eventFlow.emit(id)
                val duration = fasting.fastDuration ?: return@launch
            }
        }
        // START_STICKY
        return 1
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
