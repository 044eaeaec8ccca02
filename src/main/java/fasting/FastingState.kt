/*
 * Snapshot of a fast's status under a plan, with an optional id, duration, start and end time.
 */
package fasting

import java.time.Duration
import java.time.LocalDateTime

data class FastingState(
  val fastingId: String?,
  val status: FastingStatus,
  val plan: FastingPlan,
  val fastDuration: Duration?,
  val fastStartTime: LocalDateTime?,
  val fastEndTime: LocalDateTime?
) {
  /**
   * Builds a state with no fasting id by delegating to the primary constructor with fastingId set
   * to null.
   */
  constructor(
    status: FastingStatus,
    plan: FastingPlan,
    fastDuration: Duration?,
    fastStartTime: LocalDateTime?,
    fastEndTime: LocalDateTime?
  ) : this(null, status, plan, fastDuration, fastStartTime, fastEndTime)
}
