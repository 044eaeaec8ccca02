/*
 * Immutable value describing a fasting plan, its daily eating window times and selection state.
 */
package fasting.entity

import java.time.LocalTime

data class FastingPlanEntity(
    val id: Int,
    val fastingWindow: Int,
    val eatingWindow: Int,
    val level: String,
    val eatingStartTime: LocalTime,
    val eatingEndTime: LocalTime,
    val isSelected: Boolean
)
