/*
 * Converts a network meal plan model into the app's MealPlan by copying every field across one to
 * one.
 */
package app.mealplan.mapper

import app.mapper.Mapper
import app.meal.MealPlan
import tech.torravel.fastingapp.data.network.model.meal_plan.MealPlanApiModel

class MealPlanApiModelMapper: Mapper<MealPlanApiModel, MealPlan> {

    /**
     * Only color and cover change names, becoming backgroundColorId and coverUrl; all values pass
     * through unchanged.
     */
    override fun map(from: MealPlanApiModel): MealPlan = MealPlan(
        id = from.id,
        dietId = from.dietId,
        name = from.name,
        serviceName = from.serviceName,
        backgroundColorId = from.color,
        coverUrl = from.cover,
        description = from.description,
        proteinPercent = from.proteinPercent,
        carbsPercent = from.carbsPercent,
        fatPercent = from.fatPercent,
        caloriesLower = from.caloriesLower,
        caloriesUpper = from.caloriesUpper
    )

}
