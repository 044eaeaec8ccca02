package app.recipe2

/**
 * Alternatives are Ingredients themselves, so each may carry its own alternatives.
 */
data class Ingredient(
  val id: Int,
  val name: String,
  val measure: MeasureUnit,
  val measureName: String,
  val quantity: Double,
  val isOptional: Boolean,
  val alternatives: List<Ingredient>
)
