package app.json.internal

import quasabex.QuasaBexBase
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.runBlocking
import fasting.FastingState
import fasting.FastingStatus
import fasting.notification.NotificationUpdater
import quasabex.buildNotificationJob
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

// Two-argument function reference whose target is chosen by [kind]: kinds 1 and 2 are QuasaBexBase's fasting-state
// handlers (its onCreate collects them); the other kinds wait in FunctionReferenceAdapterPending.
internal class FunctionReferenceAdapter(
    val kind: Int,
    delegate: Any,
) : FunctionReferenceImpl(2, delegate, ownerOf(kind), nameOf(kind), signatureOf(kind), 0),
    (Any?, Any?) -> Any? {

    /**
     * Dispatches on kind, which must be 1 or 2 and match the owner, name and signature chosen in
     * the companion. For suspending targets arg1 is the caller's continuation; otherwise it is a
     * plain second argument.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        return when (kind) {
            1 -> {
                val service = receiver as QuasaBexBase
                val status = arg0 as FastingState
                // Eating and ready states tick every second. Fasting states use the service's own
                // fastingTickDuration.
                val duration = when (status.status) {
                    FastingStatus.EATING, FastingStatus.READY_TO_FAST -> Duration.ofSeconds(1L)
                    FastingStatus.FAST_STARTED, FastingStatus.FAST_COMPLETED -> service.fastingTickDuration
                }
                // Skips the restart only when the frequency is unchanged and a ticker job already
                // exists. In that case it returns Unit without suspending.
                if (service.tickDuration == duration && service.timerJob != null) {
                    Unit
                } else {
                    // Stored before the restart begins, so the new value is already in place when
                    // startTickLoop runs.
                    service.tickDuration = duration
                    callSuspending(arg1) {
                        service.startTickLoop()
                        Unit
                    }
                }
            }
            2 -> {
                val service = receiver as QuasaBexBase
                val status = arg0 as FastingState
                when (status.status) {
                    FastingStatus.EATING, FastingStatus.READY_TO_FAST -> {
                        // Cleared together with stopForeground(true), which also removes the
                        // notification, so the next fasting state enters foreground again.
                        service.started = false
                        service.stopForeground(true)
                    }
                    FastingStatus.FAST_STARTED, FastingStatus.FAST_COMPLETED -> {
                        // Foreground is entered only once; later fasting states just refresh the
                        // notification.
                        if (!service.started) {
                            // runBlocking blocks the calling thread until the notification is
                            // built, because startForeground needs it immediately.
                            service.startForeground(1, runBlocking(EmptyCoroutineContext) { buildNotificationJob(service) })
                            service.started = true
                        }
                        // The receiver must be a QuasaBex here, or the cast throws
                        // ClassCastException.
                        val updater = NotificationUpdater((service as QuasaBex).notificationBuilder.value, status)
                        runBlocking { with(updater) { update() } }
                    }
                }
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Runs a suspending call on the caller's continuation; returns its result or the suspension marker.
    @Suppress("UNCHECKED_CAST")
    private fun callSuspending(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /**
     * Signatures are JVM descriptors, and suspending targets
     * carry a trailing Continuation and return Object.
     */
    companion object {
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            1, 2 -> QuasaBexBase::class.java
            else -> throw NoWhenBranchMatchedException()
        }

        private fun nameOf(kind: Int): String = when (kind) {
            1 -> "updateTickFrequency"
            2 -> "updateForeground"
            else -> throw NoWhenBranchMatchedException()
        }

        private fun signatureOf(kind: Int): String = when (kind) {
            1 -> "updateTickFrequency(Ltech/jalmelio/fitapps_fasting_core/domain/model/FastingState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            2 -> "updateForeground(Ltech/jalmelio/fitapps_fasting_core/domain/model/FastingState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
