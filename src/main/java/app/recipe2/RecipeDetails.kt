/*
 * Full recipe data: the summary fields plus form, serving count, optional serving weight, update
 * time, steps and ingredients. Unlike Recipe it is not Parcelable, and servingWeight may be null.
 */
package app.recipe2

import java.time.Duration

data class RecipeDetails(
  val id: Int,
  val serviceName: String,
  val cover: String,
  val cookingLevel: String,
  val cookingTime: Duration,
  val isSaved: Boolean,
  val name: String,
  val servingName: String,
  val defaultServingSize: Int,
  val nutrients: Nutrients,
  val mealTypes: List<RecipeMealType>,
  val form: String,
  val servingCount: Double,
  val servingWeight: Float?,
  val updatedAt: String,
  val steps: List<Steps>,
  val ingredients: List<Ingredient>
)
