package app.util2

import android.content.Context
import android.os.Bundle
import crashguard.ErrorReporter
import lifecycle.FacebookActivityMonitor
import sdk.FacebookCore

/**
 * Logs app events through [ProfileRepository] while event logging is enabled.
 */
class EventLogger {

    val loggerImpl: ProfileRepository

    /**
     * @param loggerImpl the logger that records the events.
     */
    constructor(loggerImpl: ProfileRepository) {
        this.loggerImpl = loggerImpl
    }

    /**
     * @param context Context
     * @param applicationId passed on to the [ProfileRepository].
     */
    constructor(context: Context, applicationId: String?) {
        loggerImpl = ProfileRepository(context, applicationId)
    }

    /**
     * @param context Context
     */
    constructor(context: Context) {
        loggerImpl = ProfileRepository(context, null)
    }

    /**
     * Logs an app event with the specified name and set of parameters.
     *
     * @param eventName              eventName used to denote the event.
     *
     * @param parameters             A Bundle of parameters to log with the eventName.
     */
    fun logEvent(eventName: String?, parameters: Bundle?) {
        // While logging is disabled, events are dropped without any error.
        if (!FacebookCore.isLoggingEnabled()) {
            return
        }

        loggerImpl.logEvent(eventName, parameters)
    }

    /**
     * Logs an app event with the specified name, value and set of parameters.
     */
    fun logEvent(eventName: String?, valueToSum: Double, parameters: Bundle?) {
        if (!FacebookCore.isLoggingEnabled()) {
            return
        }

        val logger = loggerImpl
        // Unlike the overload above, failures here are reported through ErrorReporter and never
        // thrown to the caller.
        if (ErrorReporter.isDisabled(logger)) {
            return
        }
        try {
            ProfileRepository.logEvent(logger, eventName, valueToSum, parameters, false, FacebookActivityMonitor.currentSessionId())
        } catch (e: Throwable) {
            ErrorReporter.report(logger, e)
        }
    }
}
