/*
 * Describes an applied meal plan setting for kotlinx.serialization. Every field defaults to null,
 * so missing keys still decode, and appliedAt is converted by LocalDateSerializer.
 */
package app.meal

import app.meal3.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate

@Serializable
@SerialName("tech.torravel.fastingapp.domain.model.meal_plan.MealPlanConfig")
data class MealPlanConfig(
    val id: Int? = null,
    val dietId: Int? = null,
    val mealCount: Int? = null,
    val title: String? = null,
    val serviceName: String? = null,
    @Serializable(with = LocalDateSerializer::class)
    val appliedAt: LocalDate? = null,
)
