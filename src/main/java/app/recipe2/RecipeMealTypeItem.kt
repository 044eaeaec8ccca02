/*
 * Pairs a RecipeMealType with a flag telling whether it is selected.
 */
package app.recipe2

data class RecipeMealTypeItem(
  val mealType: RecipeMealType,
  val isSelected: Boolean,
)
