/*
 * Immutable record of one fast: start and end times, duration, plan, emoji and sync flag.
 */
package fasting

import java.time.LocalDateTime

data class Fasting(
  val id: String?,
  val startFastingDate: LocalDateTime,
  val endFastingDate: LocalDateTime,
  val fastDurationMillis: Long,
  val fastingPlanId: Int,
  val emoji: String,
  val isSynchronized: Boolean
)
