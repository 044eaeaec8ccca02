/*
 * Holds one meal entry as an immutable value: time, calories, category, and optional text, photo
 * and context lists.
 */
package app.meal3

import app.ui.events.FoodCategory
import java.time.LocalDateTime

/**
 * Generated equals and copy use all eleven fields, so two entries with the same data compare
 * equal.
 */
data class MealRecord(
  val id: Int?,
  val dateTime: LocalDateTime,
  val calories: Int,
  val description: String?,
  val photoUrl: String?,
  val mealType: FoodCategory,
  val reason: List<Any?>?,
  val preparedType: List<Any?>?,
  val location: List<Any?>?,
  val eatingCompanionship: List<Any?>?,
  val feeling: FoodCategory?,
)
