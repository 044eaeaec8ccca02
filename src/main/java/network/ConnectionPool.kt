/*
 * Keeps live connections in a concurrent queue and hands a matching one to a call.
 * acquireConnection locks each connection in turn while checking multiplex support and
 * eligibility, then attaches the first match. pruneLeakedCalls drops call references whose targets
 * were collected.
 */
package network

import app.tls.Platform
import common.Util
import http.Address
import http.Route
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import tasks.CleanupTask
import tasks.TaskRunner

class ConnectionPool(
  taskRunner: TaskRunner,
  timeUnit: TimeUnit

) {
  val maxIdleConnections: Int = 5
  /**
   * Five units of the given timeUnit, held in nanoseconds: with TimeUnit.SECONDS this is
   * 5,000,000,000.
   */
  val keepAliveDurationNs: Long = timeUnit.toNanos(5)

  val taskRunner = taskRunner.newQueue()
  val cleanupTask = CleanupTask(this, "${Util.okHttpName} ConnectionPool")

  val connections = ConcurrentLinkedQueue<RealConnection>()

  fun acquireConnection(
    address: Address,
    call: ScreenEvent,
    routes: ArrayList<Route>?,
    requireMultiplex: Boolean
  ): Boolean {
    for (connection in connections) {
      synchronized(connection) {
        // return@synchronized exits only the lock block, so the loop moves on to the next
        // connection.
        if (requireMultiplex && connection.http2Connection == null) return@synchronized
        if (!connection.isEligible(address, routes)) return@synchronized
        call.acquireConnectionNoEvents(connection)
        return true
      }
    }
    return false
  }

  /**
   * Removes the calls on [connection] whose references were collected, logging each leak,
   * and returns how many calls are still held.
   */
  fun pruneLeakedCalls(connection: RealConnection, now: Long): Int {
    val references = connection.calls

    var index = 0
    while (index < references.size) {
      val reference = references[index] as Reference<*>

      if (reference.get() != null) {
        index++
        continue
      }

      val callReference = reference as CallReference
      val message = "A connection to ${connection.route.address.url} was leaked. " +
        "Did you forget to close a response body?"
      Platform.get().logLeak(callReference.callStackTrace, message)

      // The index is not advanced because removeAt shifts the next reference into this slot.
      references.removeAt(index)
      connection.noNewExchanges = true

      if (references.isEmpty()) {
        // Backdates idleAtNs by the keep-alive span: now at 9s with a 5s keep-alive gives 4s.
        connection.idleAtNs = now - keepAliveDurationNs
        return 0
      }
    }

    return references.size
  }
}
