/*
 * Serializable meal plan setting; every property is nullable and defaults to null, so decoding
 * accepts absent keys.
 */
package app.meal

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MealPlanConfig(
    val id: Int? = null,
    val dietId: Int? = null,
    val mealCount: Int? = null,
    val title: String? = null,
    val serviceName: String? = null,
    @Contextual val appliedAt: LocalDate? = null,
)
