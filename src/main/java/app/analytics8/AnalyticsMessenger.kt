package app.analytics8

import analytics.ProviderType
import app.analytics.events.AnalyticsMessage
import app.analytics.events.ErrorEvent
import app.analytics.events.ExceptionEvent
import app.analytics.events.MultiTypeEvent
import app.analytics2.LogsConfig
import app.logging.ErrorHandlingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The analytics logger (kind 23 of the merged app.hydration2.PortionHolder): passes errors and warnings
 * to [onNewMessage] in the given scope.
 */
class AnalyticsMessenger(
    scope: CoroutineScope,
    onNewMessage: suspend (AnalyticsMessage) -> Unit,
    val logsConfig: LogsConfig,
    val errorHandlingConfig: ErrorHandlingConfig,
) {
    // With no replay, tryEmit in dispatchMessage never suspends. It drops the message when no
    // collector is running, or when 10 messages already wait for a slow collector.
    private val messages = MutableSharedFlow<AnalyticsMessage>(extraBufferCapacity = 10)

    init {
        // The collector lives in the caller's scope. Once that scope is cancelled, later messages
        // have no subscriber and are dropped.
        messages.onEach { onNewMessage(it) }.launchIn(scope)
    }

    /**
     * Only errors and warnings can be emitted, each gated by its config flag. Text messages are
     * always dropped, so logText and log have no effect.
     */
    fun dispatchMessage(message: AnalyticsMessage) {
        if (message is MultiTypeEvent) {
            // plain text messages are not emitted
        } else {
            val enabled = when (message) {
                is ExceptionEvent -> errorHandlingConfig.isErrorLoggingEnabled
                is ErrorEvent -> errorHandlingConfig.isWarningLoggingEnabled
                else -> throw NoWhenBranchMatchedException()
            }
            if (enabled) {
                messages.tryEmit(message)
            }
        }
    }

    fun logError(provider: ProviderType, message: String, exception: Throwable = IllegalStateException(message)) =
        dispatchMessage(ExceptionEvent(provider, message, exception))

    fun logText(provider: ProviderType, text: String) =
        dispatchMessage(MultiTypeEvent(text, setOf(provider)))

    fun log(text: String, analyticsTypes: Set<ProviderType>) =
        dispatchMessage(MultiTypeEvent(text, analyticsTypes))
}
