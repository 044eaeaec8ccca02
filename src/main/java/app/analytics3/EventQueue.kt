/*
 * Pairs a lock object with a queue that holds at most 512 analytics events.
 */
package app.analytics3

import java.util.concurrent.ArrayBlockingQueue

internal class EventQueue(channel: Flow) {
    val lock = Any()
    val queue: ArrayBlockingQueue<AnalyticsEvent2> = ArrayBlockingQueue(512)
}
