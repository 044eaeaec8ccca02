/*
 * Immutable, Serializable fasting plan with fasting and eating window lengths, eating times, level
 * and selection.
 */
package fasting

import app.fasting.model.ExperienceLevel
import java.io.Serializable
import java.time.LocalTime

data class FastingPlan(
  val id: Int,
  val fastingWindow: Int,
  val eatingWindow: Int,
  val level: ExperienceLevel,
  val eatingStartTime: LocalTime,
  val eatingEndTime: LocalTime,
  val isSelected: Boolean
) : Serializable
