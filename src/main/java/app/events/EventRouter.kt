/*
 * Routes batches of events to per-key handlers kept in stateMap and creates a handler on first use
 * from the resolved app configuration. Every method synchronizes on the router, and countEntries
 * also locks each handler while it reads that handler's queue. Batches or handlers that
 * ErrorReporter flags as crashing are skipped. A throw while reading them is reported instead of
 * propagating.
 */
package app.events

import app.config.AppConfigResolver
import app.crash.ErrorReporter
import app.sdk.SdkContext
import app.util2.Event
import app.util2.EventBatch
import app.util2.EventHandler
import app.util2.FacebookLogger
import app.util2.HandlerKey

/** Keeps one [EventHandler] per key. Every [mode] starts with an empty map. */
class EventRouter(mode: Int) {
    val stateMap = hashMapOf<Any?, Any?>()

    @Synchronized
    fun dispatchEvents(events: EventBatch) {
        var eventsToProcess: Set<Map.Entry<HandlerKey, List<Event>>>? = null
        // A flagged batch, or one whose entries throw, leaves eventsToProcess null, so the loop
        // below returns at once.
        if (!ErrorReporter.isCrashing(events)) {
            try {
                eventsToProcess = events.events.entries
            } catch (e: Throwable) {
                ErrorReporter.report(events, e)
            }
        }
        for ((handlerKey, eventList) in eventsToProcess ?: return) {
            val handler = getOrCreateHandler(handlerKey)
            // Events for a key whose handler cannot be created are dropped.
            if (handler != null) {
                for (event in eventList) {
                    handler.dispatch(event)
                }
            }
        }
    }

    @Synchronized
    fun countEntries(): Int {
        var count = 0
        for (value in stateMap.values) {
            val handler = value as EventHandler
            var queueSize = 0
            synchronized(handler) {
                // A flagged or throwing handler adds 0 to the total.
                if (!ErrorReporter.isCrashing(handler)) {
                    try {
                        queueSize = handler.queue.size
                    } catch (e: Throwable) {
                        ErrorReporter.report(handler, e)
                    }
                }
            }
            count += queueSize
        }
        return count
    }

    @Synchronized
    fun getFloatValue(key: String, obj: Any?): Float {
        // Returns NaN when obj is absent, its value is not a HashMap, key is missing or the array
        // is empty; otherwise it returns the first float.
        return if (!stateMap.containsKey(obj)) {
            Float.NaN
        } else {
            val keyValueMap = stateMap[obj] as? HashMap<String, FloatArray>
            if (keyValueMap != null && keyValueMap.containsKey(key)) {
                val values = keyValueMap[key]
                if (values != null && values.isNotEmpty()) values[0] else Float.NaN
            } else {
                Float.NaN
            }
        }
    }

    @Synchronized
    fun getOrCreateHandler(handlerKey: HandlerKey): EventHandler? {
        var handler = stateMap[handlerKey] as EventHandler?
        if (handler == null) {
            val context = SdkContext.getContext()
            val properties = AppConfigResolver.resolve(context)
            // With no configuration nothing is cached, so the next call for the same key tries
            // again.
            if (properties != null) {
                handler = EventHandler(properties, FacebookLogger.createLogger(context))
            }
        }
        return if (handler == null) null else {
            stateMap[handlerKey] = handler
            handler
        }
    }

    @Synchronized
    fun getKeys(): kotlin.collections.MutableSet<Any?> {
        // Returns the map's live key view, not a copy, so later changes to the map show through
        // it.
        return stateMap.keys
    }
}
