/*
 * Forwards only events whose name contains "gps", and only when the class-wide sampling flag is
 * set; other events are dropped.
 */
package app.analytics6

import android.content.Context
import android.os.Bundle
import app.util2.EventLogger
import on.f_2

internal class AnalyticsLogger(context: Context) {
    private val logger = EventLogger(context)

    fun logEvent(eventName: String, parameters: Bundle) {
        if (gpsSamplingEnabled && eventName.contains("gps")) {
            logger.logEventWithParameters(eventName, parameters)
        }
    }

    companion object {
        /**
         * Evaluated once, when the companion first initializes, so it holds for the whole process.
         */
        private val gpsSamplingEnabled = f_2.e.f().nextDouble() <= 0.0001
    }
}
