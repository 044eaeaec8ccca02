package app.recipe2

/**
 * Alternatives are the names the API lists for this ingredient.
 */
data class Ingredient(
  val id: Int,
  val name: String,
  val measure: MeasureUnit,
  val measureName: String,
  val quantity: Double,
  val isOptional: Boolean,
  val alternatives: List<String>
) {
  /** The amount for [multiplier] times the recipe's (servings, or a calories coefficient). */
  fun scale(multiplier: Float): Ingredient = copy(quantity = quantity * multiplier)
}
