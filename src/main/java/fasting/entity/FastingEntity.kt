/*
 * Immutable value describing a single fast and whether it has been synchronized.
 */
package fasting.entity

import java.time.LocalDateTime

data class FastingEntity(
    val id: String,
    val startFastingDate: LocalDateTime,
    val endFastingDate: LocalDateTime,
    val fastDuration: Long,
    val fastingPlanId: Int,
    val emoji: String,
    val isSynchronized: Boolean
)
